// Stand-in for the renamed Rx timeout: the source, failing if it has not ended in time.
package streams

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.core.Scheduler
import java.util.concurrent.TimeUnit

class TimedStream(private val source: Observable<Any>, private val timeout: Long, private val unit: TimeUnit, private val scheduler: Scheduler) : Observable<Any>() {
    override fun subscribeActual(observer: Observer<in Any>) = source.timeout(timeout, unit, scheduler).subscribe(observer)
}
