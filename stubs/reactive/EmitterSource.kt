// Stand-in for the renamed Rx subscribe handler: RxJava's own.
package reactive

typealias EmitterSource = io.reactivex.rxjava3.core.ObservableOnSubscribe<Any>
