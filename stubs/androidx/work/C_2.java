// Stand-in for WorkManager's obfuscated task executor: d is its main-thread executor.
package androidx.work;

public class C_2 {
    public final Object d;

    public C_2(Object mainThreadExecutor) {
        this.d = mainThreadExecutor;
    }
}
