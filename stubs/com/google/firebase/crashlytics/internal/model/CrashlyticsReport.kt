// Stand-in for Crashlytics' CrashlyticsReport, with its Session.Event.Application.ProcessDetails.
package com.google.firebase.crashlytics.internal.model

class CrashlyticsReport(val sdkVersion: String, val gmpAppId: String, val installationUuid: String) {
    abstract class Session {
        abstract class Event {
            abstract class Application {
                /**
                 * Holds values directly; Crashlytics' has abstract getters.
                 */
                abstract class ProcessDetails(val processName: String, val pid: Int, val importance: Int, val isDefaultProcess: Boolean)
            }
        }
    }
}
