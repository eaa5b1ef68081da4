// Stand-in for Glide's pool factory of digests.
package digest

interface DigestFactory {
    fun newInstance(): Any
}
