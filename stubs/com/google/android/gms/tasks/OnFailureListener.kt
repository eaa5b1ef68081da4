// Stand-in for Play services' OnFailureListener.
package com.google.android.gms.tasks

interface OnFailureListener {
    fun onFailure(exception: Exception?)
}
