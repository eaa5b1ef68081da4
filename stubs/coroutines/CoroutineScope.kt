package coroutines

// Stand-in for kotlinx-coroutines' CoroutineScope under a renamed package.
typealias CoroutineScope = kotlinx.coroutines.CoroutineScope
