package app.request

/** A resource to load: its URL. */
data class LoadRequest(val url: String)
