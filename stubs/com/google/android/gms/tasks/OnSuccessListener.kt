// Stand-in for Play services' OnSuccessListener.
package com.google.android.gms.tasks

interface OnSuccessListener {
    fun onSuccess(result: Any?)
}
