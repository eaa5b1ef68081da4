// Stand-in for Play services' settings result callback: the binder the service answers on.
package com.google.android.gms.internal.location

import android.os.Binder
import com.google.android.gms.tasks.TaskCompletionSource

class SettingsCallback(@JvmField val kind: Int, @JvmField val source: TaskCompletionSource?) : Binder()
