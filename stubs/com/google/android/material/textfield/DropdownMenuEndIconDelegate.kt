// Stand-in for Material's DropdownMenuEndIconDelegate: showHideDropdown opens its popup, the next call closes it.
package com.google.android.material.textfield

class DropdownMenuEndIconDelegate {
    var isPopupShowing = false
        private set

    fun showHideDropdown() {
        isPopupShowing = !isPopupShowing
    }
}
