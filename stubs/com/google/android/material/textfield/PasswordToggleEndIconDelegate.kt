// Stand-in for Material's PasswordToggleEndIconDelegate: refreshIconState checks the icon while the password is hidden.
package com.google.android.material.textfield

import android.text.method.PasswordTransformationMethod
import android.view.View
import android.widget.EditText

class PasswordToggleEndIconDelegate(val editText: EditText?, private val endIcon: View?) {
    fun refreshIconState() {
        endIcon?.isActivated = editText?.transformationMethod is PasswordTransformationMethod
    }
}
