// Stand-in for the renamed Rx emitter: RxJava's own.
package streams

typealias ValueEmitter = io.reactivex.rxjava3.core.ObservableEmitter<Any>
