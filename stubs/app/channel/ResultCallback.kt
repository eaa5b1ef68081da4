// Stand-in for the Flutter engine's method call result: its success and error sides.
package app.channel

interface ResultCallback : channel.ChannelResult, channel.ResultSink
