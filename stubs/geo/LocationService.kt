// Stand-in for Play services' location service proxy.
package geo

import android.os.IBinder
import com.google.android.gms.internal.measurement.x_2

class LocationService(remote: IBinder) : x_2(remote, "com.google.android.gms.location.internal.IGoogleLocationManagerService")
