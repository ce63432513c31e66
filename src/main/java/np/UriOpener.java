package np;

import android.content.ActivityNotFoundException;
import android.util.Log;

import androidx.compose.ui.platform.i3_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Opens a link through the URI handler; a link nothing can open goes to onFailure (by default it is logged).
 */
public final class UriOpener {
    private static final String TAG = "UriOpener";

    private UriOpener() {
    }

    public static final void open(i3_2 uriHandler, String link, Function1 onFailure) {
        try {
            uriHandler.a(link);
        } catch (ActivityNotFoundException | IllegalArgumentException e) {
            onFailure.invoke(e);
        }
    }

    // Mask bit 2 leaves onFailure at its default.
    public static void open(i3_2 uriHandler, String link, Function1 onFailure, int mask, Object marker) {
        if ((mask & 2) != 0) {
            onFailure = error -> {
                Log.w(TAG, "Cannot open " + link, (Throwable) error);
                return Unit.INSTANCE;
            };
        }
        open(uriHandler, link, onFailure);
    }
}
