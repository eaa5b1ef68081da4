package chatui

/**
 * A picked file is larger than 10 MiB.
 */
object FileSizeExceededError
