// Stand-in for the reflection library's fully qualified name.
package name

data class FqName(val name: String) {
    fun parent(): FqName = FqName(name.substringBeforeLast('.', ""))

    fun shortName(): String = name.substringAfterLast('.')
}
