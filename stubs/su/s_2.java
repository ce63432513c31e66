package su;

/**
 * Stand-in for Kotlin's string extensions under the shortened name the code imports; hands on to
 * kotlin.text.StringsKt.
 */
public final class s_2 {
    private s_2() {
    }

    // substringBefore with Kotlin's default-argument mask: bit 2 leaves missing at the whole string.
    public static String h1(String str, String delimiter, String missing, int mask, Object marker) {
        if ((mask & 2) != 0) {
            missing = str;
        }
        return kotlin.text.StringsKt.substringBefore(str, delimiter, missing);
    }
}
