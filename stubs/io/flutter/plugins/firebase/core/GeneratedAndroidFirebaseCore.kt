// Stand-in for FlutterFire core's generated Pigeon API: its Result (a value or an error) and VoidResult (done or an error).
package io.flutter.plugins.firebase.core

class GeneratedAndroidFirebaseCore {
    interface Result<T> {
        fun success(result: T)

        fun error(error: Throwable?)
    }

    interface VoidResult {
        fun success()

        fun error(error: Throwable?)
    }
}
