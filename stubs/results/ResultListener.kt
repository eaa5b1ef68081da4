// Stand-in for Play services' completion listener, as the export task names it: told the error, or null.
package results

interface ResultListener {
    fun onResult(e: Exception?)
}
