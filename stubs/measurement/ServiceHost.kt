// Stand-in for Play services measurement's service: its component, checked to be initialized.
package measurement

class ServiceHost(@JvmField val component: Component) {
    companion object {
        @JvmStatic
        fun checkComponent(component: Component) {
            if (!component.initialized) throw IllegalStateException("Component not initialized: ${component.javaClass}")
        }
    }
}
