// Stand-in for datatransport's work initializer: its store (first) and scheduler (second).
package common

class TaskPair(@JvmField val first: Any?, @JvmField val second: Any?)
