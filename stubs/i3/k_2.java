package i3;

/** Stands in for Compose's FontFamily: a generic family by name. */
public final class k_2 {
    private final String name;

    public k_2(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return this.name;
    }
}
