package app.history

/**
 * Told of each new history state.
 */
interface HistoryCallback : (Any?) -> Any?
