// Stand-in for Play services' TaskCompletionSource, as the plugins name it.
package app.bridge2

typealias TaskResult = tasks.TaskSource
