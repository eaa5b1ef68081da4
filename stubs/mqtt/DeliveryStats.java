// Stand-in for the obfuscated MQTT delivery statistics: messages delivered and in flight, logged after each event.
package mqtt;

import android.util.Log;

public class DeliveryStats {
    public static int delivered;
    public static int inFlight;

    public static void log(String event) {
        Log.d("MqttStats", event + ": delivered " + delivered + ", in flight " + inFlight);
    }
}
