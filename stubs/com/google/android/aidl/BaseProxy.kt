// Stand-in for Play services' AIDL BaseProxy: a request parcel with the interface token, sent with a transaction code.
package com.google.android.aidl

import android.os.IBinder
import android.os.Parcel

open class BaseProxy(@JvmField val remote: IBinder, @JvmField val descriptor: String) {
    fun obtainAndWriteInterfaceToken(): Parcel = Parcel.obtain().apply { writeInterfaceToken(descriptor) }

    fun transactAndReadExceptionReturnVoid(data: Parcel, code: Int) {
        val reply = Parcel.obtain()
        try {
            remote.transact(code, data, reply, 0)
            reply.readException()
        } finally {
            data.recycle()
            reply.recycle()
        }
    }
}
