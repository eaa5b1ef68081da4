// Stand-in for the obfuscated MQTT delivery statistics: counts delivered and in-flight messages.
package com.bumptech.glide;

import android.util.Log;

public class e_2 {
    public static int b;
    public static int a_5;

    public static void o(String event) {
        Log.d("MqttStats", event + ": delivered " + b + ", in flight " + a_5);
    }
}
