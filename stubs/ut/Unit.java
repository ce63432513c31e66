package ut;

/** Stands in for kotlin.Unit under the shortened name the code imports; a is its only value. */
public final class Unit {
    public static final Unit a = new Unit();

    private Unit() {
    }

    @Override
    public String toString() {
        return kotlin.Unit.INSTANCE.toString();
    }
}
