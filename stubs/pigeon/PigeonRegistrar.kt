// Stand-in for the webview plugin's Pigeon registrar: its instance manager.
package pigeon

import webview.InstanceRegistry

class PigeonRegistrar(@JvmField val instanceManager: Any = InstanceRegistry())
