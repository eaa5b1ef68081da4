// Stand-in for the standard library's Ref.ObjectRef under its obfuscated name: a value shared with lambdas.
package kotlin.jvm.internal;

public final class w_2 {
    public Object a;

    public w_2(int unused) {
    }
}
