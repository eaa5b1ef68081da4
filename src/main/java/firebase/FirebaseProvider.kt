/*
 * Names the Firebase push provider by the constant key FCM.
 */
package firebase

import push.PushProvider

class FirebaseProvider : PushProvider {
    override val key = KEY

    companion object {
        const val KEY = "FCM"
    }
}
