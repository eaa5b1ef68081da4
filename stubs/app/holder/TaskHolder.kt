// Stand-in for Play services' call task holder: the task a callable completes.
package app.holder

class TaskHolder(@JvmField val task: Any?)
