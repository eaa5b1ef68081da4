// Stand-in for DataStore's ReadException state.
package androidx.datastore.core

class ReadException(@JvmField val readException: Throwable) : State()
