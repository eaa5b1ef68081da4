// Stand-in for DataStore's Final state.
package androidx.datastore.core

class Final(@JvmField val finalException: Throwable) : State()
