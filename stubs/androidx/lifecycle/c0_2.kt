// Stand-in for androidx.lifecycle's obfuscated ViewModelProvider.Factory: a(modelClass) makes the view model.
package androidx.lifecycle

interface c0_2 {
    fun <T : Z_2?> a(modelClass: Class<T>): T
}
