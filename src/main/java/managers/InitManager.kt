package managers

import sdk.Core

/** Handles init calls after the first. */
class InitManager {
    fun handleRepeatedInit() = Core.logWarning("Galvenor init called again: the new configuration replaces the kept one")
}
