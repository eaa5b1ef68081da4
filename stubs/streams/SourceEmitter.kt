// Stand-in for the renamed Rx emitter: RxJava's own.
package streams

typealias SourceEmitter = io.reactivex.rxjava3.core.ObservableEmitter<Any>
