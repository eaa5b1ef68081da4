package chatui

/**
 * A picked file is of a type the chat does not take.
 */
object UnsupportedFileTypeError
