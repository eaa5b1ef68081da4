// Stand-in for the crash report's process details builder: builds once every field is marked set.
package report

class ProcessDetailsBuilder {
    var processName: String? = null
    var pid = 0
    var importance = 0
    var isDefaultProcess = false
    var setMask: Byte = 0

    fun build(): ProcessDetailsValue {
        val name = processName
        check(setMask.toInt() == 7 && name != null) { "Missing required properties" }
        return ProcessDetailsValue(name, pid, importance, isDefaultProcess)
    }
}
