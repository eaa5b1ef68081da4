// Stand-in for DataStore's State.
package androidx.datastore.core

abstract class State
