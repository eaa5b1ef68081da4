// Stand-in for Crashlytics' built process details, and their Builder that builds once every field is marked set.
package com.google.firebase.crashlytics.internal.model

class AutoValue_CrashlyticsReport_Session_Event_Application_ProcessDetails(processName: String, pid: Int, importance: Int, isDefaultProcess: Boolean) :
    CrashlyticsReport.Session.Event.Application.ProcessDetails(processName, pid, importance, isDefaultProcess) {

    class Builder {
        var processName: String? = null
        var pid = 0
        var importance = 0
        var defaultProcess = false
        /**
         * Plain vars never set these bits; AutoValue's setters set them.
         */
        var setMask: Byte = 0

        fun build(): AutoValue_CrashlyticsReport_Session_Event_Application_ProcessDetails {
            val name = processName
            check(setMask.toInt() == 7 && name != null) { "Missing required properties" }
            return AutoValue_CrashlyticsReport_Session_Event_Application_ProcessDetails(name, pid, importance, defaultProcess)
        }
    }
}
