// Stand-in for the standard library's AbstractList under its obfuscated name: the size comes from c().
package kotlin.collections;

public abstract class g_2<E> extends AbstractList<E> {
    protected g_2(int unused) {
    }

    public abstract int c();

    @Override
    public int getSize() {
        return c();
    }
}
