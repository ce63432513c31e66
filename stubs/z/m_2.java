package z;

import s2.e0_2;

/** Stands in for Compose's ColumnKt: the column measure policy. */
public final class m_2 {
    private m_2() {
    }

    public static e0_2 a(e_2.m_2 verticalArrangement, v1.e_2 horizontalAlignment,
            androidx.compose.runtime.m_2 composer, int changed) {
        return new e0_2("column " + verticalArrangement + " " + horizontalAlignment);
    }
}
