/*
 * A close state of one value, BLACKLISTED, usable wherever CloseState is taken.
 */
package status

import core.CloseState

enum class BlacklistedStatus : CloseState {
    BLACKLISTED
}
