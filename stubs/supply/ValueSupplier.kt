// Stand-in for RxJava's just-value supplier.
package supply

import io.reactivex.rxjava3.functions.Supplier

class ValueSupplier(private val kind: Int, private val value: Throwable) : Supplier<Throwable> {
    override fun get() = value
}
