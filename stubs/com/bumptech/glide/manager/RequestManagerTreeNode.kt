// Stand-in for Glide's RequestManagerTreeNode, the type of a request manager fragment's tree node.
package com.bumptech.glide.manager

interface RequestManagerTreeNode
