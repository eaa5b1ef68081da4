// Stand-in for Material's VisibilityAwareImageButton: internalSetVisibility sets its visibility, telling whether the user asked.
package com.google.android.material.internal

fun interface VisibilityAwareImageButton {
    fun internalSetVisibility(visibility: Int, fromUser: Boolean)
}
