package sylanex.pigeon

// Settings the remote-config client is built with: the client id and the URL of its config server.
data class SylanexSettingsPigeon(
    val clientId: String,
    val url: String
)
