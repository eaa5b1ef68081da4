package com.fensanix.sdk.model.repository.contacts

/**
 * The client's contact details from the chat's contact form.
 */
data class ContactForm(
    val name: String,
    val phone: String,
    val email: String
)
