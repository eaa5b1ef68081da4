// Stand-in for the remote-config library's client: flags fetched from its config server for the client id and features, made active on activation, read with defaults.
package com.yandex.varioqub.config

import java.net.URL
import java.net.URLEncoder
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import kotlin.concurrent.thread
import org.json.JSONException
import org.json.JSONObject

class ConfigClient(private val clientId: String, private val url: String) {
    private val id = UUID.randomUUID().toString()
    private val defaults = ConcurrentHashMap<String, Any>()
    private val features = ConcurrentHashMap<String, String>()
    @Volatile private var fetched: Map<String, Any?>? = null
    @Volatile private var active: Map<String, Any?> = emptyMap()

    fun fetchConfig(listener: OnFetchCompleteListener) {
        thread {
            if (clientId.isBlank()) return@thread listener.onError("No client id", FetchError.IDENTIFIERS_NULL)
            val query = (features + ("client" to clientId)).entries.joinToString("&") { (k, v) -> k + "=" + URLEncoder.encode(v, "UTF-8") }
            val text = try {
                URL("$url?$query").readText()
            } catch (e: Exception) {
                return@thread listener.onError(e.toString(), FetchError.NETWORK_ERROR)
            }
            val flags = try {
                JSONObject(text)
            } catch (e: JSONException) {
                return@thread listener.onError(e.toString(), FetchError.RESPONSE_PARSE_ERROR)
            }
            if (flags.length() == 0) return@thread listener.onError("No flags", FetchError.EMPTY_RESULT)
            fetched = flags.keys().asSequence().associateWith { flags.get(it) }
            listener.onSuccess()
        }
    }

    fun activateConfig(onComplete: () -> Any?) {
        fetched?.let { active = it }
        onComplete()
    }

    private fun value(key: String): Any? = active[key] ?: defaults[key]

    fun getString(key: String, default: String): String = value(key)?.toString() ?: default

    fun getLong(key: String, default: Long): Long = (value(key) as? Number)?.toLong() ?: default

    fun getDouble(key: String, default: Double): Double = (value(key) as? Number)?.toDouble() ?: default

    fun getBoolean(key: String, default: Boolean): Boolean = value(key) as? Boolean ?: default

    fun getId(): String = id

    fun getAllKeys(): Collection<String> = active.keys + defaults.keys

    fun setDefaults(values: Map<String, Any>) = defaults.putAll(values)

    fun putClientFeature(name: String, value: String) {
        features[name] = value
    }

    fun clearClientFeatures() = features.clear()
}
