// Stand-in for datatransport's payload Transformer.
package com.google.android.datatransport

interface Transformer {
    fun apply(input: Any?): Any
}
