package app.storage

import android.content.Context

/**
 * The client's saved data and the hosts it talks to, kept in shared preferences.
 */
class ProfileStorage(context: Context) {
    private val preferences = context.getSharedPreferences("chat_sdk", Context.MODE_PRIVATE)

    /** The saved contact form, as JSON; empty until one is sent. */
    var contactInfo: String
        get() = read("contact_info")
        set(value) = preferences.edit().putString("contact_info", value).apply()

    fun loadId(): String = read("profile_id")

    fun saveId(id: String) {
        preferences.edit().putString("profile_id", id).apply()
    }

    fun token(): String = read("user_token")

    /** The chat host; its first label names the site. */
    fun host(): String = read("host")

    /** The host (and port) of the chat API. */
    fun apiHost(): String = read("api_host")

    /** The site's domain; blank until the config names one. */
    fun siteDomain(): String = read("site_domain")

    /** The chat node's host and port. */
    fun nodeAddress(): String = read("node_address")

    private fun read(key: String): String = preferences.getString(key, null) ?: ""
}
