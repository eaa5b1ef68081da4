// Stand-in for kotlin-reflect's Annotated.
package annotations

interface Annotated {
    fun getAnnotations(): Annotations
}
