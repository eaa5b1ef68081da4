/*
 * Holds an analytics event name with optional parameters; equality and hashing both work on the
 * same two-field list.
 */
package app.analytics

import androidx.datastore.preferences.protobuf.ListEquality

data class AnalyticsEvent(
    val name: String,
    val parameters: Map<String, Any?>?
) {
    override fun equals(other: Any?): Boolean {
        if (other !is AnalyticsEvent) {
            return false
        }
        if (this === other) {
            return true
        }
        // Element-wise comparison of both field lists
        return ListEquality.deepEquals(
            listOf(name, parameters),
            listOf(other.name, other.parameters)
        )
    }

    /**
     * Hashes the same list that equals compares, so events that are equal also get equal hashes.
     */
    override fun hashCode(): Int {
        return listOf(name, parameters).hashCode()
    }
}
