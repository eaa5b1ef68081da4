// Stand-in for the webview plugin's JavaScript channel.
package webview

class ChannelProxy(@JvmField val channelName: String, @JvmField val api: ApiBinding)
