// Stand-in for WorkManager's result of a work.
package work

class WorkResult
