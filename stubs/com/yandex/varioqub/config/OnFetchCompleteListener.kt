// Stand-in for the remote-config library's fetch listener.
package com.yandex.varioqub.config

interface OnFetchCompleteListener {
    fun onSuccess()

    fun onError(message: String, error: FetchError)
}
