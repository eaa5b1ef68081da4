// Stand-in for Crashlytics' CrashlyticsController: the crash marker, the current session and the native component; the user metadata; and for the reports, prepare readies it, uploader sends them with the current settings, pendingSend completes after.
package com.google.firebase.crashlytics.internal.common

import com.google.firebase.crashlytics.internal.CrashlyticsNativeComponent
import com.google.firebase.crashlytics.internal.metadata.UserMetadata
import java.util.concurrent.CompletableFuture

class CrashlyticsController {
    lateinit var crashMarker: CrashlyticsFileMarker
    lateinit var nativeComponent: CrashlyticsNativeComponent
    private var sessionId: String? = null
    lateinit var userMetadata: UserMetadata
    lateinit var uploader: Uploader
    lateinit var config: Config
    @JvmField val pendingSend = CompletableFuture<Any?>()
    @JvmField var prepared = false

    constructor(crashMarker: CrashlyticsFileMarker, sessionId: String?, nativeComponent: CrashlyticsNativeComponent) {
        this.crashMarker = crashMarker
        this.sessionId = sessionId
        this.nativeComponent = nativeComponent
    }

    constructor(userMetadata: UserMetadata) {
        this.userMetadata = userMetadata
    }

    constructor(uploader: Uploader, config: Config) {
        this.uploader = uploader
        this.config = config
    }

    fun getCurrentSessionId(): String? = sessionId

    fun interface Uploader {
        fun upload(executor: Any?, settings: Any?)
    }

    class Config(@JvmField var current: Any?)

    companion object {
        @JvmStatic
        fun prepare(controller: CrashlyticsController) {
            controller.prepared = true
        }
    }
}
