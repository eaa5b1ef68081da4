package reflect

import descriptors.ClassDeclaration

// Stand-in for kotlin-reflect's util.
object ReflectionUtils {
    fun toJavaClass(declaration: ClassDeclaration): Class<*>? = try {
        // Class.forName here runs the class's static initializer and uses this file's loader,
        // while kotlin-reflect loads without initializing, through the declaration's own loader.
        Class.forName(declaration.name)
    } catch (e: ClassNotFoundException) {
        null
    }
}
