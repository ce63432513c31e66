package t0;

import androidx.compose.runtime.m_2;

import kotlin.jvm.functions.Function2;

/** Stands in for Compose's SelectionContainer: runs its content (no selection here). */
public final class h1_2 {
    private h1_2() {
    }

    public static void g(Object modifier, Function2 content, m_2 composer, int changed, int mask) {
        // Ignores the modifier, which Compose applies to the container.
        content.invoke(composer, 0);
    }
}
