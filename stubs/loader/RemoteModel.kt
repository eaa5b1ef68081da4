// Stand-in for Glide's URL model.
package loader

class RemoteModel(@JvmField val url: String)
