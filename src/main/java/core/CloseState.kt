package core

/**
 * How the chat's socket was closed.
 */
interface CloseState
