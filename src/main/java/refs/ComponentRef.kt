package refs

/**
 * A reference the service holder keeps to one of the SDK's graphs.
 */
interface ComponentRef
