package z;

/** Stands in for Compose's ColumnScopeInstance. */
public final class q_2 {
    public static final q_2 a = new q_2();
}
