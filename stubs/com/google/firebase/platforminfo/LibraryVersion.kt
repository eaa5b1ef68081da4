// Stand-in for Firebase's LibraryVersion: a library name and its version.
package com.google.firebase.platforminfo

data class LibraryVersion(val libraryName: String, val version: String)
