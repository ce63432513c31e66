package su;

/**
 * Stand-in for kotlin.text.Regex under the shortened name the code imports; hands on to it.
 */
public final class Regex {
    private final kotlin.text.Regex regex;

    public Regex(String pattern) {
        this.regex = new kotlin.text.Regex(pattern);
    }

    // Replaces every match in input.
    public final String h(CharSequence input, String replacement) {
        return this.regex.replace(input, replacement);
    }
}
