package app.connection

/**
 * The client of the chat's socket connection.
 */
class ConnectionClient
