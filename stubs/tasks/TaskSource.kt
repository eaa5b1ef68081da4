// Stand-in for Play services' TaskCompletionSource.
package tasks

class TaskSource
