package com.android.volley;

// Stand-in for Volley's VolleyLog: whether its debug lines are written.
public class VolleyLog {
    public static boolean DEBUG;
}
