// Stand-in for kotlin-reflect's Kotlin JVM binary class.
package binary

interface JvmBinaryClass
