// Stand-in for Play services' binder proxy base: L obtains a request parcel, M sends it with a transaction code.
package com.google.android.gms.internal.measurement

import android.os.IBinder
import android.os.Parcel

open class x_2(@JvmField val remote: IBinder, @JvmField val descriptor: String) {
    fun L(): Parcel = Parcel.obtain().apply { writeInterfaceToken(descriptor) }

    fun M(data: Parcel, code: Int) {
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
