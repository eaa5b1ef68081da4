// Stand-in for emoji2's metadata loader: a loads the emoji metadata for a load callback.
package androidx.emoji2.text

interface h_2 {
    fun a(callback: j)
}
