// Stand-in for Crashlytics' CrashlyticsReport.
package com.google.firebase.crashlytics.internal.model

class CrashlyticsReport(val sdkVersion: String, val gmpAppId: String, val installationUuid: String)
