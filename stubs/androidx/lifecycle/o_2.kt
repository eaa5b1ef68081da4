package androidx.lifecycle

// Stand-in for androidx Lifecycle.State under its obfuscated name.
typealias o_2 = Lifecycle.State
