// Stand-in for Glide's poolable digest container.
package hashing

import java.security.MessageDigest

class DigestWrapper(@JvmField val messageDigest: MessageDigest)
