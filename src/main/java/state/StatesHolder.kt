package state

/**
 * The socket state factories, keyed by the state class each builds.
 */
class StatesHolder(val factories: Map<*, *>)
