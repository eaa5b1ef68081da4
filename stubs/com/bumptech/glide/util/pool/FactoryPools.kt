// Stand-in for Glide's FactoryPools: only its Factory, which creates what a pool hands out.
package com.bumptech.glide.util.pool

class FactoryPools {
    interface Factory {
        fun create(): Any
    }
}
