// Stand-in for the renamed Rx Observable: RxJava's own.
package rx

typealias Stream = io.reactivex.rxjava3.core.Observable<Any>
