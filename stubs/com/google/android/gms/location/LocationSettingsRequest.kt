// Stand-in for Play services' LocationSettingsRequest: whether the settings dialog is always shown.
package com.google.android.gms.location

import android.os.Parcel
import android.os.Parcelable

class LocationSettingsRequest(@JvmField val alwaysShow: Boolean) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = dest.writeInt(if (alwaysShow) 1 else 0)
}
