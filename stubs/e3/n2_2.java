package e3;

/** Stands in for Compose's TextLinkStyles: the link colour (packed Color) and underline. */
public final class n2_2 {
    private final long color;
    private final boolean underline;

    public n2_2(long color, boolean underline) {
        this.color = color;
        this.underline = underline;
    }
}
