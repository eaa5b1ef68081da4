// Stand-in for Crashlytics' CrashlyticsCore, holding its controller.
package com.google.firebase.crashlytics.internal.common

class CrashlyticsCore(@JvmField val controller: CrashlyticsController)
