// Stand-in for a list equality helper under a misplaced name: deepEquals compares lists element by element, arrays by content.
package androidx.datastore.preferences.protobuf

object ListEquality {
    @JvmStatic
    fun deepEquals(first: List<Any?>, second: List<Any?>): Boolean =
        java.util.Objects.deepEquals(first.toTypedArray(), second.toTypedArray())
}
