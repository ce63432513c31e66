package androidx.compose.ui.platform;

import androidx.compose.runtime.i0_2;

/** Stands in for Compose's platform CompositionLocals: s() is LocalUriHandler, which a host must provide. */
public final class s1_2 {
    private static final i0_2.a_2 LOCAL_URI_HANDLER = new i0_2.a_2(() -> {
        throw new IllegalStateException("CompositionLocal LocalUriHandler not present");
    });

    private s1_2() {
    }

    public static i0_2.a_2 s() {
        return LOCAL_URI_HANDLER;
    }
}
