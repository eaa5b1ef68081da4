// Stand-in for Firebase's DataEncoder.
package com.google.firebase.encoders

interface DataEncoder {
    fun encode(o: Any): String
}
