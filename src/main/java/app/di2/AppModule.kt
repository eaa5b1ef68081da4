package app.di2

/**
 * The module the SDK's graph is built with.
 */
class AppModule
