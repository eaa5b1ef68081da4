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

    /** The chat widget the SDK serves; blank until the app sets it. */
    var widgetId: String
        get() = read("widget_id")
        set(value) = preferences.edit().putString("widget_id", value).apply()

    fun loadWidgetId(): String = widgetId

    /** The times in ms until which the site is blacklisted or sanctioned; 0 when it is not. */
    var blacklistedTill: Long
        get() = preferences.getLong("blacklisted_till", 0L)
        set(value) = preferences.edit().putLong("blacklisted_till", value).apply()

    var sanctionedTill: Long
        get() = preferences.getLong("sanctioned_till", 0L)
        set(value) = preferences.edit().putLong("sanctioned_till", value).apply()

    /** Whether the socket service may run. */
    var isServiceEnabled: Boolean
        get() = preferences.getBoolean("service_enabled", true)
        set(value) = preferences.edit().putBoolean("service_enabled", value).apply()

    /** Whether a chat was started, so messages are sent at once. */
    var isChatStarted: Boolean
        get() = preferences.getBoolean("chat_started", false)
        set(value) = preferences.edit().putBoolean("chat_started", value).apply()

    /** "1" when the chat screen shows its banner. */
    fun getBannerFlag(): String = read("banner")

    fun setBannerFlag(flag: String) = preferences.edit().putString("banner", flag).apply()

    fun loadId(): String = read("profile_id")

    fun saveId(id: String) {
        preferences.edit().putString("profile_id", id).apply()
    }

    fun token(): String = read("user_token")

    fun setUserToken(token: String) {
        preferences.edit().putString("user_token", token).apply()
    }

    /** The chat host; its first label names the site. */
    fun host(): String = read("host")

    fun setHost(host: String) = preferences.edit().putString("host", host).apply()

    /** The host (and port) of the chat API. */
    fun apiAddress(): String = read("api_host")

    /** The chat API's host, without its port. */
    fun apiHost(): String = apiAddress().substringBefore(':')

    /** The site's domain; blank until the config names one. */
    fun siteDomain(): String = read("site_domain")

    /** The chat node's host and port. */
    fun nodeAddress(): String = read("node_address")

    /** "http" where the hosts above answer without TLS, as the test servers of this machine do; else "https". */
    fun scheme(): String = read("scheme").ifBlank { "https" }

    private fun read(key: String): String = preferences.getString(key, null) ?: ""
}
