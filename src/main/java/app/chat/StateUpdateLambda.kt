/*
 * Keeps derived UI state in step with observed sources, with kind choosing the branch. Most
 * branches copy the current InputState, ControlsState, ChatState or ContactFormUiState with one
 * field taken from the observed value, so a null current value stays null. Kinds 12 to 14 instead
 * publish a single contact form field as a string. Kinds 16 and 17 and the default branch validate
 * trimmed name, phone and email input.
 */
package app.chat

import android.util.Patterns
import androidx.lifecycle.MediatorLiveData
import model.ConnectionState
import contacts.ContactFormState
import app.contactform.ContactFormUiState
import files.SelectedFile
import app.items.EventItem
import app.items.ListItem
import app.profile.ProfileState
import rating.RatingState
import app.unread.UnreadState
import app.upload.UploadFilesState

/**
 * kind has to match the type held in liveData, because each branch casts the current value to its
 * own state type.
 */
class StateUpdateLambda(
    @JvmField val kind: Int,
    @JvmField val liveData: MediatorLiveData<*>
) : Function1<Any?, Any?> {

    // The view model is not used; this constructor always selects the event filter.
    constructor(viewModel: ChatViewModel, liveData: MediatorLiveData<*>) : this(6, liveData)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(observed: Any?): Any? {
        val liveData = this.liveData as MediatorLiveData<Any?>
        when (kind) {
            0 -> {
                val file = observed as SelectedFile?
                val value = liveData.value as InputState?
                liveData.value = value?.copy(hasFile = file != null)
            }
            1 -> {
                val enabled = observed as Boolean?
                val value = liveData.value as ControlsState?
                liveData.value = value?.copy(isEnabled = enabled == true)
            }
            2 -> {
                val connection = observed as ConnectionState?
                val value = liveData.value as ControlsState?
                liveData.value = value?.copy(isConnected = connection is ConnectionState.Connected)
            }
            3 -> {
                val state = observed as ChatState?
                val value = liveData.value as ControlsState?
                liveData.value = value?.copy(
                    hasPendingMessage = state!!.pending.message != null,
                    hasMessages = state.history.messages.isNotEmpty()
                )
            }
            4 -> {
                val profileState = observed as ProfileState?
                val value = liveData.value as ChatState?
                liveData.value = value?.copy(profile = profileState!!.getProfileId())
            }
            5 -> {
                val unread = observed as UnreadState?
                val value = liveData.value as ChatState?
                liveData.value = value?.copy(unread = unread!!)
            }
            6 -> {
                val items = observed as List<ListItem>?
                val value = liveData.value as ChatState?
                // Keeps only the event items of type 1000
                liveData.value = value?.copy(events = items!!.filter { it is EventItem && it.type == 1000 })
            }
            7 -> {
                val upload = observed as UploadFilesState?
                val value = liveData.value as ChatState?
                liveData.value = value?.copy(upload = upload!!)
            }
            8 -> {
                val rating = observed as RatingState?
                val value = liveData.value as ChatState?
                liveData.value = value?.copy(rating = rating!!)
            }
            9 -> {
                val text = observed as String?
                val value = liveData.value as InputState?
                liveData.value = value?.copy(hasText = !text.isNullOrBlank())
            }
            10 -> {
                val connection = observed as ConnectionState?
                val value = liveData.value as InputState?
                liveData.value = value?.copy(isConnected = connection is ConnectionState.Connected)
            }
            11 -> {
                val state = observed as ChatState?
                val value = liveData.value as InputState?
                liveData.value = value?.copy(hasPendingMessage = state!!.pending.message != null)
            }
            12 -> {
                val form = (observed as ContactFormState).info.contactForm
                // A missing form publishes an empty string, so observers get "" instead of null.
                liveData.value = form?.name ?: ""
            }
            13 -> {
                val form = (observed as ContactFormState).info.contactForm
                liveData.value = form?.phone ?: ""
            }
            14 -> {
                val form = (observed as ContactFormState).info.contactForm
                liveData.value = form?.email ?: ""
            }
            15 -> {
                val state = observed as ContactFormState?
                val value = liveData.value as ContactFormUiState?
                liveData.value = value?.copy(isSent = state!!.info.isSent)
            }
            16 -> {
                val name = observed as String?
                val value = liveData.value as ContactFormUiState?
                liveData.value = value?.copy(isNameValid = name!!.trim().isNotBlank())
            }
            17 -> {
                val phone = observed as String?
                val value = liveData.value as ContactFormUiState?
                liveData.value = value?.copy(
                    isPhoneValid = phone!!.trim().let { it.isNotBlank() && Patterns.PHONE.matcher(it).matches() }
                )
            }
            else -> {
                val email = observed as String?
                val value = liveData.value as ContactFormUiState?
                liveData.value = value?.copy(
                    isEmailValid = email!!.trim().let { it.isNotBlank() && Patterns.EMAIL_ADDRESS.matcher(it).matches() }
                )
            }
        }
        return Unit
    }
}
