// Stand-in for AppMetrica's plugin error details: the error's class and message.
package io.appmetrica.analytics.plugins

class PluginErrorDetails(@JvmField val exceptionClass: String, @JvmField val message: String?)
