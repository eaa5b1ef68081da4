package com.android.volley;

// Stand-in for Volley's VolleyLog (obfuscated).
public class o_2 {
    public static boolean a;
}
