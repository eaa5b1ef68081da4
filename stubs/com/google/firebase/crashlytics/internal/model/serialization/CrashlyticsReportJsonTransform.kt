// Stand-in for Crashlytics' CrashlyticsReportJsonTransform: its report JSON encoder, through Gson.
package com.google.firebase.crashlytics.internal.model.serialization

import com.google.firebase.encoders.DataEncoder
import com.google.gson.Gson

class CrashlyticsReportJsonTransform {
    companion object {
        @JvmField val CRASHLYTICS_REPORT_JSON_ENCODER = object : DataEncoder {
            private val gson = Gson()

            override fun encode(o: Any): String = gson.toJson(o)
        }
    }
}
