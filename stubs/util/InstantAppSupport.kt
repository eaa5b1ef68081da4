// Stand-in for the library's check that the platform answers the instant-app question itself (API 26).
package util

import android.os.Build

object InstantAppSupport {
    @JvmStatic
    fun isAvailable(): Boolean = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
}
