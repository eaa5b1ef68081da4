package debug

import logging.Logger

/**
 * The HTTP client's log.
 */
class PendingResults : Logger()
