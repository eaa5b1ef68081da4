// Stand-in for the renamed Rx Scheduler: RxJava's own.
package rx

typealias WorkScheduler = io.reactivex.rxjava3.core.Scheduler
