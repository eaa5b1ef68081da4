package kotlin.jvm.internal;

// Stand-in for the stdlib's FunctionReferenceImpl under its obfuscated name.
public class i extends FunctionReferenceImpl {
    public i(int arity, Object receiver, Class owner, String name, String signature, int flags) {
        super(arity, receiver, owner, name, signature, flags);
    }
}
