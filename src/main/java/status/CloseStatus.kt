/*
 * The four fixed close states; server codes and reasons go in CustomCloseStatus.
 */
package status

import core.CloseState

enum class CloseStatus : CloseState {
    DEFAULT,
    DELETED,
    DISCONNECTED,
    CLOSED
}
