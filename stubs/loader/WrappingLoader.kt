// Stand-in for Glide's loaders that hand a model on to the loader they wrap.
package loader

import com.bumptech.glide.load.model.ModelLoader

class WrappingLoader(@JvmField val wrapped: ModelLoader, @JvmField val kind: Int) : ModelLoader
