// Stand-in for the webview plugin's proxy API of the chrome client.
package webview

import pigeon.PigeonRegistrar

class ClientApiBinding(@JvmField val registrar: PigeonRegistrar)
