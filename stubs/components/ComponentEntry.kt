// Stand-in for Firebase's component: its factory.
package components

class ComponentEntry(@JvmField val factory: ComponentCreator)
