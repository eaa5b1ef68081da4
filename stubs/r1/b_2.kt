// Stand-in for the push SDK's Firebase provider under its obfuscated name (c: the provider).
package r1

import firebase.FirebaseProvider

object b_2 {
    @JvmField val c = FirebaseProvider()
}
