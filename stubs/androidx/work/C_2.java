// Stand-in for an obfuscated class that holds one value (d): the chat menu's callback.
package androidx.work;

public class C_2 {
    public final Object d;

    public C_2(Object d) {
        this.d = d;
    }
}
