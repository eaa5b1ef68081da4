// Stand-in for Glide's MultiModelLoaderFactory: loaders by model and data class.
package com.bumptech.glide.load.model

class MultiModelLoaderFactory(private val loaders: Map<Pair<Class<*>, Class<*>>, ModelLoader>) {
    fun build(modelClass: Class<*>, dataClass: Class<*>): ModelLoader =
        loaders[modelClass to dataClass] ?: throw IllegalStateException("No loader for $modelClass and $dataClass")
}
