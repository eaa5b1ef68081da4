package sylanex.pigeon

import androidx.datastore.preferences.protobuf.ListEquality

// Message and kind of an error reported for a failed fetch.
data class FetchErrorPigeon (
  val message: String? = null,
  val error: SylanexError
) {
  override fun equals(other: Any?): Boolean {
    if (other !is FetchErrorPigeon) {
      return false
    }
    if (this === other) {
      return true
    }
    // Equality compares message and error through a deep list comparison, and hashCode hashes the
    // same pair.
    return ListEquality.deepEquals(listOf(message, error), listOf(other.message, other.error))
  }

  override fun hashCode(): Int = listOf(message, error).hashCode()
}
