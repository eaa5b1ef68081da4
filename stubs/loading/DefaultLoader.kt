// Stand-in for Glide's Uri loader over the local Uri fetchers of its factory.
package loading

import loader.Loader

class DefaultLoader(@JvmField val fetchers: UriFetcherSource) : Loader
