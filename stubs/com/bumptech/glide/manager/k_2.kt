// Stand-in for Glide's request manager fragment.
package com.bumptech.glide.manager

class k_2
