// Stand-in for Glide's model loader factory.
package loader

interface LoaderFactory {
    fun build(registry: LoaderRegistry): Loader
}
