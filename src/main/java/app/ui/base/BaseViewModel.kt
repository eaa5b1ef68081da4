package app.ui.base

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import contacts.ContactFormState

/**
 * A view model over the contact form's state: [baseSource] holds each state the repository reaches.
 */
abstract class BaseViewModel(source: LiveData<*>) : ViewModel() {
    @Suppress("UNCHECKED_CAST")
    val baseSource = source as LiveData<ContactFormState>
}
