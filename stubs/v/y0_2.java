package v;

import androidx.compose.runtime.m_2;

import kotlin.jvm.functions.Function1;

/** Stands in for Compose's rememberScrollable2DState: one remembered state that always calls the latest callback. */
public final class y0_2 {
    private y0_2() {
    }

    public static w0_2 c(Function1 onDelta, m_2 composer, int changed) {
        Object cached = composer.D();
        if (cached == m_2.a.a()) {
            cached = new w0_2();
            composer.t(cached);
        }
        w0_2 state = (w0_2) cached;
        state.c(onDelta);
        return state;
    }
}
