package e2;

/** Stands in for Compose's ContentDrawScope: d2() draws the content, recorded as "content". */
public final class c_2 extends f_2 {
    public c_2(long size, float density) {
        super(size, density);
    }

    public void d2() {
        // Only records a marker in this stub, whereas Compose draws the content.
        getDrawn().add("content");
    }
}
