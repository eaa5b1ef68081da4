// Stand-in for the reflection library's declaration container of a class.
package app.reflect

import org.jetbrains.kotlin.descriptors.runtime.components.RuntimeModuleData

open class DeclarationContainer(val jClass: Class<*>) {
    open fun loadModuleData(): RuntimeModuleData = RuntimeModuleData(jClass.classLoader)
}
