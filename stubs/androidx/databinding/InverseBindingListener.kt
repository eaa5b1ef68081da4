// Stand-in for data binding's InverseBindingListener: f tells that a bound view changed.
package androidx.databinding

interface d_2 {
    fun f()
}
