/*
 * Loads runtime module data from the source container through a lazily created delegated property.
 */
package app.reflect

import org.jetbrains.kotlin.descriptors.runtime.components.RuntimeModuleData

abstract class ModuleDataHolder(source: DeclarationContainer) {
    private val moduleData: RuntimeModuleData by LazyProperties.lazySoft(null) {
        source.loadModuleData()
    }
}
