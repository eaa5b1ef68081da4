// Stand-in for Crashlytics' DefaultSettingsSpiCall: query, headers and the JSON answer.
package com.google.firebase.crashlytics.internal.settings

import android.util.Log
import com.google.firebase.crashlytics.internal.network.HttpGetRequest
import com.google.firebase.crashlytics.internal.network.HttpResponse
import org.json.JSONObject

class DefaultSettingsSpiCall(@JvmField val url: String) {
    fun handleResponse(response: HttpResponse): JSONObject? {
        // Invalid JSON throws here; Crashlytics instead catches the parse failure, logs it and
        // returns null.
        if (response.code in 200..203) return JSONObject(response.body)
        Log.e("FirebaseCrashlytics", "Settings request failed; (status: ${response.code}) from $url")
        return null
    }

    companion object {
        @JvmStatic
        fun getQueryParamsFor(request: SettingsRequest): Map<String, String> = linkedMapOf(
            "build_version" to request.buildVersion,
            "display_version" to request.displayVersion,
            "source" to request.source.toString()
        ).apply { if (request.instanceId.isNotEmpty()) put("instance", request.instanceId) }

        @JvmStatic
        fun applyHeadersTo(httpRequest: HttpGetRequest, request: SettingsRequest) {
            httpRequest.header("X-CRASHLYTICS-GOOGLE-APP-ID", request.googleAppId)
            httpRequest.header("X-CRASHLYTICS-API-CLIENT-TYPE", "android")
            httpRequest.header("X-CRASHLYTICS-INSTALLATION-ID", request.installationId)
            httpRequest.header("Accept", "application/json")
        }
    }
}
