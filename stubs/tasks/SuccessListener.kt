// Stand-in for Play services' OnSuccessListener.
package tasks

interface SuccessListener {
    fun onSuccess(result: Any?)
}
