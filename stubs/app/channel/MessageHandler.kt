// Stand-in for the Flutter engine's message handler, as the plugins name it.
package app.channel

typealias MessageHandler = messaging.MessageHandler<Any?>
