// Stand-in for Volley's Response (obfuscated): its result (a) or error (c).
package com.android.volley;

public class j<T> {
    public final T a;
    public final l_2 c;

    public j(T a, l_2 c) {
        this.a = a;
        this.c = c;
    }
}
