package com.google.android.gms.internal.measurement

import app.dispatch.Triplet

// Stand-in for an obfuscated copy helper.
object j2_2 {
    @JvmStatic
    fun d(source: Any?, first: Any?, second: Any?, mask: Int): Any {
        val triplet = source as Triplet
        return Triplet(
            if (mask and 1 != 0) triplet.first else first,
            if (mask and 2 != 0) triplet.second else second,
            triplet.third
        )
    }
}
