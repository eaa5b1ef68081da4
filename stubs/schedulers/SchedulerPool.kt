// Stand-in for the renamed Rx Schedulers: RxJava's computation and I/O schedulers.
package schedulers

import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.schedulers.Schedulers

object SchedulerPool {
    @JvmField val DEFAULT: Scheduler = Schedulers.computation()
    @JvmField val background: Scheduler = Schedulers.io()
    @JvmField val timer: Scheduler = Schedulers.computation()
}
