package app.config

import network.MediaApi

/**
 * Asks the chat API for a widget's configuration through [configApi].
 */
class ConfigRequester(val configApi: MediaApi)
