// Stand-in for DataStore's UnInitialized state.
package androidx.datastore.core

object UnInitialized : State()
