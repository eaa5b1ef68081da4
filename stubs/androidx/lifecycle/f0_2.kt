package androidx.lifecycle

// Stand-in for androidx ViewModelStoreOwner (obfuscated).
interface f0_2 {
    fun a(): MutableMap<String, Any>
}
