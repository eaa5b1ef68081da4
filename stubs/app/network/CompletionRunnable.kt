// Stand-in for Volley's runnable run after a response is delivered.
package app.network

typealias CompletionRunnable = Runnable
