// Stand-in for the reflection library's module capability key: a named key compared by identity.
package provider;

public final class ProviderKey {
    public final String name;
    public final int kind;

    public ProviderKey(String name, int kind) {
        this.name = name;
        this.kind = kind;
    }

    @Override
    public String toString() {
        return name;
    }
}
