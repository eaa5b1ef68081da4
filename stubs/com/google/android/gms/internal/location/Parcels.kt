// Stand-in for Play services' parcel helper: a present flag, then the parcelable.
package com.google.android.gms.internal.location

import android.os.Parcel
import android.os.Parcelable

object Parcels {
    @JvmStatic
    fun writeParcelable(parcel: Parcel, value: Parcelable?) {
        if (value == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            value.writeToParcel(parcel, 0)
        }
    }
}
