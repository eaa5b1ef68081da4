// Stand-in for Glide's ModelLoaderFactory.
package com.bumptech.glide.load.model

interface ModelLoaderFactory {
    fun build(multiFactory: MultiModelLoaderFactory): ModelLoader
}
