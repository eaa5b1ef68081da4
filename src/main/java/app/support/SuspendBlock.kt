package app.support

/** Suspending block whose single step always fails with a [NullPointerException]. */
val suspendBlock: suspend () -> Unit = {
    throw NullPointerException()
}
