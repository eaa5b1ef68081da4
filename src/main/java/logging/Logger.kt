package logging

import app.container.AppContainer

/**
 * The SDK log that the HTTP client writes to.
 */
open class Logger {
    fun log(message: String) {
        AppContainer.log(message)
    }
}
