// Stand-in for the reflection library's class id: a package and a class name within it.
package name

data class ClassId(val packageFqName: FqName, val relativeClassName: FqName) {
    companion object {
        @JvmStatic
        fun topLevel(topLevelFqName: FqName): ClassId =
            ClassId(topLevelFqName.parent(), FqName(topLevelFqName.shortName()))
    }
}
