package androidx.lifecycle

// Stand-in for androidx's saved-state support (obfuscated).
object S_2 {
    @JvmStatic
    fun e(owner: f0_2): Any = owner.a().getOrPut("androidx.lifecycle.internal.SavedStateHandlesVM") { LinkedHashMap<String, Any?>() }
}
