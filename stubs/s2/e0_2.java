package s2;

/** Stands in for Compose's MeasurePolicy: named only, as nothing is measured here. */
public final class e0_2 {
    private final String name;

    public e0_2(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return this.name;
    }
}
