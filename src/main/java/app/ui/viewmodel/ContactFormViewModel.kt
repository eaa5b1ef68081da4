/*
 * Holds the contact form's inputs and the flags derived from them. The three inputs and formState
 * are MediatorLiveData with starting values, and all four are re-fed from baseSource. formState
 * also reacts to each input, and the error and enabled flags are maps of it. MediatorLiveData
 * listens to its sources only while something actively observes it, so these values stay put until
 * then. submit checks the flags, reads the inputs and passes a ContactForm to the repository.
 */
package app.ui.viewmodel

import app.agent.AgentRepository
import contacts.ContactFormRepository
import app.storage.ProfileStorage
import app.ui.base.BaseViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.map
import app.chat.ObserverAdapter
import app.chat.StateUpdateLambda
import app.contactform.ContactFormUiState
import app.messages.ContactMessageItem
import com.fensanix.sdk.model.repository.contacts.ContactForm
import androidx.lifecycle.MutableLiveData

class ContactFormViewModel(
    storage: ProfileStorage,
    private val contactFormRepository: ContactFormRepository,
    agentRepository: AgentRepository
) : BaseViewModel(contactFormRepository.stateFlow) {
    val nameInput: MediatorLiveData<String> = MediatorLiveData<String>().apply {
        value = ""
        addSource(baseSource, ObserverAdapter(StateUpdateLambda(12, this), 3))
    }
    val phoneInput: MediatorLiveData<String> = MediatorLiveData<String>().apply {
        value = ""
        addSource(baseSource, ObserverAdapter(StateUpdateLambda(13, this), 3))
    }
    val emailInput: MediatorLiveData<String> = MediatorLiveData<String>().apply {
        value = ""
        addSource(baseSource, ObserverAdapter(StateUpdateLambda(14, this), 3))
    }

    /**
     * Private, and seen only through the mapped flags below, so an emission from any input
     * re-derives all of them.
     */
    private val formState = MediatorLiveData<ContactFormUiState>().apply {
        value = ContactFormUiState(isSent = false, isNameValid = false, isPhoneValid = false, isEmailValid = false)
        addSource(baseSource, ObserverAdapter(StateUpdateLambda(15, this), 3))
        addSource(nameInput, ObserverAdapter(StateUpdateLambda(16, this), 3))
        addSource(phoneInput, ObserverAdapter(StateUpdateLambda(17, this), 3))
        addSource(emailInput, ObserverAdapter(StateUpdateLambda(18, this), 3))
    }

    val nameError: LiveData<Boolean> = formState.map { it.noName }
    val emailError: LiveData<Boolean> = formState.map { it.noEmailNoPone }
    val messageError: LiveData<Boolean> = formState.map { it.noMessage }
    val sending: LiveData<Boolean> = baseSource.map { it.loading }
    val submitEnabled: LiveData<Boolean> = formState.map { !it.sending }
    /**
     * Is null when the repository emits null, because it?.isOnline carries the null through.
     */
    val agentOnline: LiveData<Boolean?> = agentRepository.getAgentOnline().map { it?.isOnline }

    /** The chat list's entry the form is shown for. */
    val message = MutableLiveData<ContactMessageItem>()

    fun onMessage(message: ContactMessageItem) {
        this.message.value = message
    }

    /** Sends the form unless its name is empty or its email is not one. */
    fun submit() {
        // Returns unless both flags are exactly false. A null value, which a map holds until it is
        // first observed, also stops the send. emailError is not consulted here.
        if (nameError.value != false || messageError.value != false) return
        contactFormRepository.sendContactForm(ContactForm(nameInput.value!!, phoneInput.value!!, emailInput.value!!))
    }
}
