// Stand-in for an obfuscated androidx lifecycle handle, also Markwon's default source handler by kind.
package androidx.lifecycle

class a0_2(@JvmField val kind: Int = 0)
