// Stand-in for Markwon's default fallback handler under an obfuscated androidx name, by kind.
package androidx.work

class c_2(@JvmField val kind: Int)
