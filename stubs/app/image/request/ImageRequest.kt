// Stand-in for Coil's ImageRequest: the image to load and the target told of it.
package app.image.request

import app.image.target.Target

class ImageRequest(val data: String?, val target: Target?)
