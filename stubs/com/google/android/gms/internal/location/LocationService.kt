// Stand-in for Play services' location service proxy.
package com.google.android.gms.internal.location

import android.os.IBinder
import com.google.android.aidl.BaseProxy

class LocationService(remote: IBinder) : BaseProxy(remote, "com.google.android.gms.location.internal.IGoogleLocationManagerService")
