// Stand-in for Play services' RemoteCall.
package com.google.android.gms.common.api.internal

interface RemoteCall {
    fun accept(one: Any?, two: Any?)
}
