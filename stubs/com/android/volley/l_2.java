// Stand-in for Volley's VolleyError (obfuscated).
package com.android.volley;

public class l_2 extends Exception {
    public l_2(String message) {
        super(message);
    }
}
