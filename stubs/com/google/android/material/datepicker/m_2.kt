// Stand-in for Material's date picker under its obfuscated name: V switches between the calendar and text input.
package com.google.android.material.datepicker

class m_2 {
    var isTextInput = false
        private set

    fun V() {
        isTextInput = !isTextInput
    }
}
