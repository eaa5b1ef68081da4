// Stand-in for the crash report's details of a process.
package report

abstract class ProcessDetails(val processName: String, val pid: Int, val importance: Int, val isDefaultProcess: Boolean)
