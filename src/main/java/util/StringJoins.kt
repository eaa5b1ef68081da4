/*
 * Concatenation helpers: joinParts("a", "-", "b") gives "a-b", joinPair("a", "b") gives "ab".
 */
package util

object StringJoins {
    fun joinParts(first: String, separator: String, second: String) = first + separator + second

    fun joinPair(first: String, second: String) = first + second
}
