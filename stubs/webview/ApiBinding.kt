// Stand-in for the webview plugin's proxy API of a client type.
package webview

import pigeon.PigeonRegistrar

open class ApiBinding(@JvmField val registrar: PigeonRegistrar)
