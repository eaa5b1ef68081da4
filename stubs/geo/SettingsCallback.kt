// Stand-in for Play services' settings result callback: the binder the service answers on.
package geo

import android.os.Binder
import tasks.TaskSource

class SettingsCallback(@JvmField val kind: Int, @JvmField val source: TaskSource?) : Binder()
