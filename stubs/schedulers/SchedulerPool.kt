// Stand-in for the renamed Rx Schedulers: RxJava's computation scheduler.
package schedulers

import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.schedulers.Schedulers

object SchedulerPool {
    @JvmField val DEFAULT: Scheduler = Schedulers.computation()
}
