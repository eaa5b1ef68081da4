// Stand-in for the renamed Rx timer: RxJava's Observable.timer.
package streams

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.core.Scheduler
import java.util.concurrent.TimeUnit

class TimerStream(@JvmField val delay: Long, private val scheduler: Scheduler) : Observable<Any>() {
    override fun subscribeActual(observer: Observer<in Any>) =
        Observable.timer(delay, TimeUnit.MILLISECONDS, scheduler).subscribe(observer)
}
