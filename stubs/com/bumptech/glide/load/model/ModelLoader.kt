// Stand-in for Glide's ModelLoader.
package com.bumptech.glide.load.model

interface ModelLoader
