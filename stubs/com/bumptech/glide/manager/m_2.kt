// Stand-in for Glide's lifecycle listener type.
package com.bumptech.glide.manager

interface m_2
