// Stand-in for the Flutter engine's binary messenger, as the plugins name it.
package app.channel

typealias Messenger = messaging.BinaryMessenger
