// Stand-in for data binding's InverseBindingListener: onChange tells that a bound view changed.
package androidx.databinding

interface InverseBindingListener {
    fun onChange()
}
