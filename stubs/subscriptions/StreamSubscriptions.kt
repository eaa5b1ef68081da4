// Stand-in for RxJava's subscribe with error, value and completion callbacks.
package subscriptions

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Action
import io.reactivex.rxjava3.functions.Consumer

object StreamSubscriptions {
    @JvmStatic
    fun observe(source: Observable<Any>, onError: Consumer<Throwable>, onNext: Consumer<Any>, onComplete: Action) =
        source.subscribe(onNext, onError, onComplete)
}
