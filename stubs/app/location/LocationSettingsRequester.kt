// Stand-in for the location plugin's settings request: the activity that resolves it and the call result.
package app.location

import android.app.Activity
import io.flutter.plugin.common.MethodChannel

class LocationSettingsRequester(@JvmField val activity: Activity, @JvmField val result: MethodChannel.Result)
