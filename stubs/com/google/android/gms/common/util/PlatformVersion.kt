// Stand-in for Play services' PlatformVersion: isAtLeastO tells whether the platform is API 26 or later.
package com.google.android.gms.common.util

import android.os.Build

object PlatformVersion {
    @JvmStatic
    fun isAtLeastO(): Boolean = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
}
