package q3;

import androidx.compose.ui.unit.TextUnitKt;

/** Stands in for Compose's TextUnitKt under the shortened name; hands on to Compose's own. */
public final class w_2 {
    private w_2() {
    }

    // getSp(Int)
    public static long f(int value) {
        return TextUnitKt.getSp(value);
    }
}
