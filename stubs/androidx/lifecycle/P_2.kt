// Stand-in for Markwon's default theme handlers under an obfuscated androidx name, by kind.
package androidx.lifecycle

class P_2(@JvmField val kind: Int)
