package v1;

/** Stands in for Compose's Modifier: a chain that keeps each element (name and value) it is given. */
public class m_2 {
    public static final a_2 a_5 = new a_2();
    private final m_2 outer;
    private final String name;
    private final Object value;

    m_2(m_2 outer, String name, Object value) {
        this.outer = outer;
        this.name = name;
        this.value = value;
    }

    public final m_2 then(String name, Object value) {
        return new m_2(this, name, value);
    }

    // The value of the first element of that name, from the outside in; null when there is none.
    public final Object get(String name) {
        Object found = null;
        for (m_2 element = this; element != null; element = element.outer) {
            if (name.equals(element.name)) {
                found = element.value;
            }
        }
        return found;
    }

    /** Modifier.Companion: the empty chain. */
    public static final class a_2 extends m_2 {
        a_2() {
            super(null, null, null);
        }
    }
}
