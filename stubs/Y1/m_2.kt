// Stand-in for the push SDK's push token under its obfuscated name.
package Y1

import push.PushProvider

data class m_2(val provider: PushProvider, val token: String)
