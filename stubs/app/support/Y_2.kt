// Stand-in for DataStore's State.
package app.support

abstract class Y_2
