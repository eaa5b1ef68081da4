// Stand-in for Crashlytics' settings task, holding the controller it runs for.
package app.core3

class TaskHolder(@JvmField val value: Any?)
