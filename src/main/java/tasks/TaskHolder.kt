package tasks

/**
 * The SDK module: the [component] the graph is built for, the SDK context.
 */
class TaskHolder(@JvmField val component: Any)
