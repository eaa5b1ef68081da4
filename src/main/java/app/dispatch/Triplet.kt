package app.dispatch

/** An in-app's action callbacks: click, show and, third, dismiss. */
data class Triplet(val first: Any?, val second: Any?, val third: Any?)
