// Stand-in for AppsFlyer's deep link handler: b takes an activity's intent, whose data it keeps.
package com.appsflyer.internal

import android.content.Context
import android.content.Intent
import android.net.Uri

class AFa1uSDK {
    @JvmField val links = ArrayList<Uri>()

    companion object {
        @JvmStatic
        fun b(sdk: AFa1uSDK, context: Context, intent: Intent) {
            intent.data?.let { sdk.links += it }
        }
    }
}
