// Stand-in for the reflection library's module data: the classes one class loader sees.
package org.jetbrains.kotlin.descriptors.runtime.components

class RuntimeModuleData(val classLoader: ClassLoader?)
