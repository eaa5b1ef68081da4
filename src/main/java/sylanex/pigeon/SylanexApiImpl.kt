package sylanex.pigeon

import com.yandex.varioqub.config.ConfigClient

// The remote-config host API over the remote-config client that build makes.
class SylanexApiImpl : SylanexApiPigeon {
    lateinit var sylanexApi: ConfigClient

    fun build(settings: SylanexSettingsPigeon) {
        sylanexApi = ConfigClient(settings.clientId, settings.url)
    }

    /** Every known key with its value as a string. */
    fun getAllValues(): Map<String, String> = sylanexApi.getAllKeys().associateWith { sylanexApi.getString(it, "") }
}
