package sylanex.pigeon

// The remote-config host API that the plugin's channels call.
interface SylanexApiPigeon
