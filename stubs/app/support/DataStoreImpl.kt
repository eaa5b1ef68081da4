// Stand-in for DataStore's DataStoreImpl, as its update context names it.
package app.support

typealias DataStoreImpl = F_2
