// Stand-in for Glide's multi-model loader factory: loaders by model and data class.
package loader

class LoaderRegistry(private val loaders: Map<Pair<Class<*>, Class<*>>, Loader>) {
    fun getLoader(modelClass: Class<*>, dataClass: Class<*>): Loader =
        loaders[modelClass to dataClass] ?: throw IllegalStateException("No loader for $modelClass and $dataClass")
}
