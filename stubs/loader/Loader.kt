// Stand-in for Glide's model loader.
package loader

interface Loader
