// Stand-in for two obfuscated library classes: the MQTT delivery statistics, and a formatter of text marked up in HTML.
package com.bumptech.glide;

import android.content.res.Resources;
import android.text.Html;
import android.util.Log;

public class e_2 {
    public static int b;
    public static int a_5;

    public CharSequence a(Resources resources, String text) {
        return Html.fromHtml(text, Html.FROM_HTML_MODE_LEGACY);
    }

    public static void o(String event) {
        Log.d("MqttStats", event + ": delivered " + b + ", in flight " + a_5);
    }
}
