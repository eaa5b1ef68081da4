// Stand-in for Material's password-toggle end icon: refreshState checks the icon while the password is hidden.
package textfield

import android.text.method.PasswordTransformationMethod
import android.view.View
import android.widget.EditText

class PasswordToggleDelegate(val textField: EditText?, private val endIcon: View?) {
    fun refreshState() {
        endIcon?.isActivated = textField?.transformationMethod is PasswordTransformationMethod
    }
}
