// Stand-in for Glide's GlideUrl, the URL model.
package com.bumptech.glide.load.model

class GlideUrl(@JvmField val url: String)
