package app.contactform

/**
 * The contact form as its view shows it: whether it was sent and which inputs hold a valid value.
 */
data class ContactFormUiState(
    val isSent: Boolean,
    val isNameValid: Boolean,
    val isPhoneValid: Boolean,
    val isEmailValid: Boolean
) {
    val noName: Boolean get() = !isNameValid

    /** Neither a phone nor an email to reach the client by. */
    val noEmailNoPone: Boolean get() = !isPhoneValid && !isEmailValid

    val noMessage: Boolean get() = !isEmailValid

    /** A sent form is not sent again. */
    val sending: Boolean get() = isSent
}
