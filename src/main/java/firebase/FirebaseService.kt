package firebase

import android.content.Context
import di.DependencyContainer
import push.PushService
import sdk.Core

/** The push service handed to init that converts Firebase pushes and gives their tokens. */
data class FirebaseService(val key: String = FirebaseProvider.KEY) : PushService {
    override val name: String
        get() = key

    /** The token last handed to updatePushToken for this service, if any. */
    override suspend fun getToken(context: Context): String? {
        Core.initComponents(context)
        return DependencyContainer.appModule.settings.getString("key_push_token_$key", null)
    }
}
