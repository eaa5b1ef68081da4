// Stand-in for the Rx retry handler's attempt counter.
package app.bridge

class RetryCounter {
    @JvmField var attempts = 0
}
