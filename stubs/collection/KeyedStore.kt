// Stand-in for androidx's SparseArrayCompat: values by int key.
package collection

import android.util.SparseArray

class KeyedStore(initialCapacity: Int) : SparseArray<Any?>(initialCapacity)
