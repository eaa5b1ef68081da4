// Stand-in for Firebase Sessions' settings: the local override (a), then the remote value (b), of sessions enabled.
package c6

class SessionsSettings(@JvmField val a: Source, @JvmField val b: Source) {
    @JvmField var updates = 0

    /** Fetches the remote settings: this stand-in keeps the values it was given. */
    suspend fun b() {
        updates++
    }

    class Source(private val sessionsEnabled: Boolean?) {
        fun a() = sessionsEnabled
    }
}
