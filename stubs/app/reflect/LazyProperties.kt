// Stand-in for the reflection library's soft lazy value: computed on first read, kept through a soft reference.
package app.reflect

import java.lang.ref.SoftReference
import kotlin.reflect.KProperty

class LazyProperties<T : Any>(initialValue: T?, private val initializer: () -> T) {
    private var value = initialValue?.let { SoftReference(it) }

    operator fun getValue(thisRef: Any?, property: KProperty<*>): T =
        value?.get() ?: initializer().also { value = SoftReference(it) }

    companion object {
        @JvmStatic
        fun <T : Any> lazySoft(initialValue: T?, initializer: () -> T) = LazyProperties(initialValue, initializer)
    }
}
