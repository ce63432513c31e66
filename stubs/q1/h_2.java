package q1;

import androidx.compose.runtime.m_2;

import kotlin.jvm.functions.Function2;

/** Stands in for Compose's rememberComposableLambda: one remembered lambda that runs the latest block. */
public final class h_2 {
    private h_2() {
    }

    public static Function2 d(int key, boolean tracked, Function2 block, m_2 composer, int changed) {
        composer.W(key);
        Object cached = composer.D();
        if (cached == m_2.a.a()) {
            cached = new a_2();
            composer.t(cached);
        }
        a_2 lambda = (a_2) cached;
        // Ignores tracked and invalidates nothing, whereas Compose recomposes the callers when a
        // tracked block changes.
        lambda.block = block;
        composer.Q();
        return lambda;
    }

    private static final class a_2 implements Function2 {
        Function2 block;

        @Override
        public Object invoke(Object composer, Object changed) {
            return this.block.invoke(composer, changed);
        }
    }
}
