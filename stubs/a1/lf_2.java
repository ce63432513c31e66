package a1;

import androidx.compose.runtime.m_2;
import androidx.compose.runtime.q5_2;
import androidx.compose.ui.node.c_2;

import i3.c0_2;
import i3.k_2;

import kotlin.Unit;

/** Stands in for material3's Text(AnnotatedString): emits a node holding the text and its modifier (no layout). */
public final class lf_2 {
    private lf_2() {
    }

    public static void k(e3.e_2 text, v1.m_2 modifier, long color, Object autoSize, long fontSize, Object fontStyle,
            c0_2 fontWeight, k_2 fontFamily, long letterSpacing, Object textDecoration, Object textAlign,
            long lineHeight, int overflow, boolean softWrap, int maxLines, int minLines, Object inlineContent,
            Object onTextLayout, Object style, m_2 composer, int changed, int changed1, int mask) {
        composer.I();
        if (composer.e()) {
            composer.u(c_2.i.a());
        } else {
            composer.s();
        }
        // Only the text and modifier reach the node; Text also applies colour, font, overflow,
        // line limits and style.
        q5_2.e(composer, text, (node, value) -> {
            ((c_2) node).setText(value);
            return Unit.INSTANCE;
        });
        q5_2.e(composer, modifier, c_2.i.d());
        composer.w();
    }
}
