package app.profile

import app.state.StateLiveData

interface ProfileController {

    /**
     * Saves the id only if it differs from the current one
     */
    fun setId(id: String)
    fun getStateFlow(): StateLiveData
    fun clear()

    fun getId(): String
    /**
     * True only when id equals the current profile id exactly.
     */
    fun hasId(id: String): Boolean
}
