// Stand-in for Play services' location service proxy.
package geo

import android.os.IBinder
import com.google.android.aidl.BaseProxy

class LocationService(remote: IBinder) : BaseProxy(remote, "com.google.android.gms.location.internal.IGoogleLocationManagerService")
