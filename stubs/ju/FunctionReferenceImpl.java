package ju;

/**
 * Stand-in for Kotlin's bound function reference base under the shortened name the code imports;
 * hands on to kotlin.jvm.internal.FunctionReferenceImpl and exposes the receiver as b.
 */
public abstract class FunctionReferenceImpl extends kotlin.jvm.internal.FunctionReferenceImpl {
    protected final Object b;

    public FunctionReferenceImpl(int arity, Object receiver, Class owner, String name, String signature, int flags) {
        super(arity, receiver, owner, name, signature, flags);
        this.b = receiver;
    }
}
