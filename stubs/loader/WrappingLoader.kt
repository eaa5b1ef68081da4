// Stand-in for Glide's loaders that hand a model on to the loader they wrap.
package loader

class WrappingLoader(@JvmField val wrapped: Loader, @JvmField val kind: Int) : Loader
