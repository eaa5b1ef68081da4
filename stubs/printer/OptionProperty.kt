package printer

import kotlin.reflect.KProperty

// Stand-in for kotlin-reflect's option delegate.
class OptionProperty(val initialValue: Any?, private val owner: PrinterOptions) {
    private var value = initialValue

    operator fun <T> getValue(thisRef: Any?, property: KProperty<*>): T {
        @Suppress("UNCHECKED_CAST")
        return value as T
    }

    operator fun setValue(thisRef: Any?, property: KProperty<*>, newValue: Any?) {
        check(!owner.locked) { "Cannot modify readonly DescriptorRendererOptions" }
        value = newValue
    }
}
