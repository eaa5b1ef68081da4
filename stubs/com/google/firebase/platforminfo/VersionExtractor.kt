// Stand-in for Firebase's library version extractors (the common registrar's lambdas, merged into one class): kind picks the value read.
package com.google.firebase.platforminfo

class VersionExtractor(@JvmField val kind: Int)
