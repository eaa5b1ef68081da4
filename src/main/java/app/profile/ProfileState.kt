/*
 * Keeps the profile id private and exposes it only through getProfileId.
 */
package app.profile

internal data class ProfileState(
        private val id: String
) {
    fun getProfileId(): String {
        return id
    }
}
