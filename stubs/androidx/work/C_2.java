// Stand-in for two obfuscated classes under one name: WorkManager's task executor (d its main-thread executor) and
// androidx's ViewModelProvider (v gets the store's view model of a key, made by the factory when missing).
package androidx.work;

public class C_2 {
    public final Object d;

    private final java.util.Map<String, Object> store;
    private final androidx.lifecycle.ViewModelProvider.Factory factory;

    public C_2(Object mainThreadExecutor) {
        this.d = mainThreadExecutor;
        this.store = null;
        this.factory = null;
    }

    @SuppressWarnings("unchecked")
    public C_2(Object store, Object factory, Object extras) {
        this.d = null;
        this.store = (java.util.Map<String, Object>) store;
        this.factory = (androidx.lifecycle.ViewModelProvider.Factory) factory;
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public Object v(kotlin.reflect.KClass<?> modelClass, String key) {
        return store.computeIfAbsent(key, k -> factory.create((Class) kotlin.jvm.JvmClassMappingKt.getJavaClass(modelClass)));
    }
}
