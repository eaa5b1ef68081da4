package app.network

import androidx.lifecycle.MutableLiveData

/** The LiveData of an adapted call, which its task posts the answer to. */
typealias LiveDataCall = MutableLiveData<Any?>
