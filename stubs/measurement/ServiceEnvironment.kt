// Stand-in for Play services measurement's service environment.
package measurement

import android.content.Context
import androidx.lifecycle.a0_2
import com.google.android.gms.common.util.Clock

interface ServiceEnvironment {
    fun getComponent(): Component

    fun getContext(): Context

    fun getScheduler(): Scheduler

    fun getClock(): Clock

    fun getLifecycleHandle(): a0_2
}
