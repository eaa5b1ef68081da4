// Stand-in for DataStore's Data state: its value and version.
package androidx.datastore.core

class Data(@JvmField val value: Any?, @JvmField val version: Int) : State()
