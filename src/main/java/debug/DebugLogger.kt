package debug

import app.logs.ListStore

/**
 * The SDK's debug log, kept beside the event list [store].
 */
class DebugLogger(val store: ListStore)
