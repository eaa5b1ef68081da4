/*
 * Logs a warning through Core when the SDK's init is repeated.
 */
package managers

import sdk.Core

class InitManager {
    fun handleRepeatedInit() = Core.logWarning("Galvenor init called again: the new configuration replaces the kept one")
}
