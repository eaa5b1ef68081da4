// Stand-in for Firebase's component: its factory.
package components

import com.google.firebase.components.ComponentFactory

class ComponentEntry(@JvmField val factory: ComponentFactory)
