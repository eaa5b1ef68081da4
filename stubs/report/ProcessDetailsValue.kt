// Stand-in for the crash report's built process details.
package report

class ProcessDetailsValue(processName: String, pid: Int, importance: Int, isDefaultProcess: Boolean) :
    ProcessDetails(processName, pid, importance, isDefaultProcess)
