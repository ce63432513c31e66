package androidx.compose.ui.node;

import androidx.compose.runtime.i0_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import s2.e0_2;

/** Stands in for Compose's ComposeUiNode (a layout node): keeps what the composer sets on it. */
public final class c_2 {
    public static final a_2 i = new a_2();
    private e0_2 measurePolicy;
    private i0_2 locals;
    private int compositeKeyHash;
    private v1.m_2 modifier = v1.m_2.a_5;
    /**
     * ComposeUiNode has no text; here the Text stub sets it, and nothing measures or lays out the
     * node.
     */
    private Object text;

    public v1.m_2 getModifier() {
        return this.modifier;
    }

    public Object getText() {
        return this.text;
    }

    public void setText(Object text) {
        this.text = text;
    }

    /** ComposeUiNode.Companion: the constructor and the setters. */
    public static final class a_2 {
        public Function0 a() {
            return c_2::new;
        }

        public Function2 b() {
            return (node, hash) -> {
                ((c_2) node).compositeKeyHash = (Integer) hash;
                return Unit.INSTANCE;
            };
        }

        public Function2 c() {
            return (node, policy) -> {
                ((c_2) node).measurePolicy = (e0_2) policy;
                return Unit.INSTANCE;
            };
        }

        public Function2 d() {
            return (node, modifier) -> {
                ((c_2) node).modifier = (v1.m_2) modifier;
                return Unit.INSTANCE;
            };
        }

        public Function2 e() {
            return (node, locals) -> {
                ((c_2) node).locals = (i0_2) locals;
                return Unit.INSTANCE;
            };
        }
    }
}
