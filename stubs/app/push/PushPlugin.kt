// Stand-in for the push Flutter plugin: its method channel.
package app.push

import io.flutter.plugin.common.MethodChannel

class PushPlugin(@JvmField val channel: MethodChannel)
