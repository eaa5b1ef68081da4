// Stand-in for Glide's SafeKeyGenerator: only its PoolableDigestContainer, a pooled message digest.
package com.bumptech.glide.load.engine

import java.security.MessageDigest

class SafeKeyGenerator {
    class PoolableDigestContainer(@JvmField val messageDigest: MessageDigest)
}
