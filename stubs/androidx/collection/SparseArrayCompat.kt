// Stand-in for androidx's SparseArrayCompat: values by int key.
package androidx.collection

import android.util.SparseArray

class SparseArrayCompat(initialCapacity: Int) : SparseArray<Any?>(initialCapacity)
