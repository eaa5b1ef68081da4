package app.chat

/**
 * The SDK's configuration, as the service holder keeps it.
 */
class AppConfig
