/*
 * Binds the contact form's three text inputs and its send button to a ContactFormViewModel in both
 * directions. Text watchers push typed text into the view model. LiveData registrations mark the
 * binding dirty, so executeBindings copies the inputs and error flags back into the fields. Until
 * a view model is set, executeBindings leaves the fields untouched.
 */
package app.binding

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LiveData
import app.support.NotificationParams
import app.ui.viewmodel.ContactFormViewModel
import com.fensanix.sdk.R

/**
 * The binding of the contact form's row: its name, phone and email inputs show the view model's and
 * take what is typed, the name and email show their errors, and send submits the form.
 */
class ContactFormBinding private constructor(
    val name: EditText,
    val phone: EditText,
    val email: EditText,
    val send: View
) : ViewDataBinding() {
    /**
     * Starts true so the first executeBindings runs. It is cleared there and set again on every
     * change.
     */
    private var dirty = true

    init {
        // What is typed into the name field goes back to the view model's name input.
        val listener = NotificationParams(0, this)
        watch(name) { listener.onChange() }
        watch(phone) { viewModel?.phoneInput?.value = phone.text.toString() }
        watch(email) { viewModel?.emailInput?.value = email.text.toString() }
        send.setOnClickListener { viewModel?.submit() }
    }

    private fun watch(view: EditText, changed: () -> Unit) = view.addTextChangedListener(object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit

        override fun afterTextChanged(s: Editable?) = changed()
    })

    var viewModel: ContactFormViewModel? = null
        set(value) {
            field = value
            // The list position is the registration index, so the five LiveData values take
            // indices 0 to 4. onFieldChange treats them all alike.
            listOf(value?.nameInput, value?.phoneInput, value?.emailInput, value?.nameError, value?.messageError)
                .forEachIndexed { index, input -> updateLiveDataRegistration(index, input) }
            dirty = true
            requestRebind()
        }

    override fun executeBindings() {
        dirty = false
        val model = viewModel ?: return
        show(name, model.nameInput)
        show(phone, model.phoneInput)
        show(email, model.emailInput)
        // An error shows only when its flag is exactly true, and null or false clears it. The
        // email field shows messageError.
        name.error = if (model.nameError.value == true) name.context.getString(R.string.chat_contact_name_error) else null
        email.error = if (model.messageError.value == true) email.context.getString(R.string.chat_contact_email_error) else null
    }

    private fun show(view: EditText, input: LiveData<String>) {
        // Skipping equal text keeps setText from firing afterTextChanged, which would write the
        // same value back to the view model and reset the cursor.
        if (view.text.toString() != input.value) view.setText(input.value)
    }

    override fun onFieldChange(localFieldId: Int, fieldId: Int, observable: Any?): Boolean {
        dirty = true
        return true
    }

    override fun hasPendingBindings(): Boolean = dirty

    companion object {
        fun bind(view: View) = ContactFormBinding(
            view.findViewById(R.id.contact_name),
            view.findViewById(R.id.contact_phone),
            view.findViewById(R.id.contact_email),
            view.findViewById(R.id.contact_send)
        )
    }
}
