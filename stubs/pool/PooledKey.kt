// Stand-in for Glide's poolable key.
package pool

interface PooledKey
