package app.socket

/**
 * What a socket error leads to: the disconnection to run, if any.
 */
class ErrorBuilder {
    var disconnection: (() -> Unit)? = null
}
