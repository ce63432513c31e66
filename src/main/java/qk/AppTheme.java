package qk;

import androidx.compose.runtime.m_2;

import rk.AppColors;

/**
 * The app's theme; colors() gives the content and background colours of its palette.
 */
public final class AppTheme {
    public static final AppTheme INSTANCE = new AppTheme();
    private static final Colors COLORS = new Colors(AppColors.text(), AppColors.background());

    private AppTheme() {
    }

    public final Colors colors(m_2 composer, int changed) {
        return COLORS;
    }

    public static final class Colors {
        private final long contentColor;
        private final long backgroundColor;

        public Colors(long contentColor, long backgroundColor) {
            this.contentColor = contentColor;
            this.backgroundColor = backgroundColor;
        }

        public final long contentColor() {
            return this.contentColor;
        }

        public final long backgroundColor() {
            return this.backgroundColor;
        }
    }
}
