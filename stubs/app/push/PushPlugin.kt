// Stand-in for the push Flutter plugin: its method channel.
package app.push

import messaging.MethodChannel

class PushPlugin(@JvmField val channel: MethodChannel)
