// Stand-in for DataStore's UnInitialized state.
package app.support

object Z_2 : Y_2()
