package modules

/**
 * A module of the SDK's graph; its bindings are built by the graph's providers.
 */
class ContextModule
