// Stand-in for Glide's Poolable, a key its key pools keep.
package com.bumptech.glide.load.engine.bitmap_recycle

interface Poolable
