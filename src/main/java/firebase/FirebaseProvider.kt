package firebase

import push.PushProvider

/** Firebase as a source of push tokens. */
class FirebaseProvider : PushProvider {
    override val key = KEY

    companion object {
        const val KEY = "FCM"
    }
}
