/*
 * Builds the contact form view model through the app container and the SDK component and seeds
 * storage with a saved contact form as JSON. It then checks that the inputs fill from that form
 * and that the validation flags follow edits. The error flags and submitEnabled get observers, and
 * the presenter is drained so the saved form has reached the inputs before reading. Last, a bound
 * layout shows text typed in the name field flowing back into the view model.
 */
package app.ui.viewmodel

import android.view.LayoutInflater
import androidx.lifecycle.LiveData
import app.binding.ContactFormBinding
import com.fensanix.sdk.R
import androidx.lifecycle.Observer
import app.container.AppContainer
import app.state2.drain
import contacts.ContactsPresenter
import di.SdkComponentImpl
import app.storage.ProfileStorage
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class ContactFormViewModelTest {
    @Test
    fun theSavedFormFillsTheInputsWhichAreValidated() {
        // init must run first, since SdkComponentImpl reads AppContainer.mainComponent.
        AppContainer.init(RuntimeEnvironment.getApplication(), "42")
        val component = SdkComponentImpl(AppContainer.mainComponent)
        (component.storageProvider.get() as ProfileStorage).contactInfo = """{"name":"Ann","phone":"+1 555 0100","email":"ann@example.com"}"""
        val viewModel = ServiceProvider(
            component.storageProvider, component.contactFormRepositoryProvider, component.agentRepositoryProvider, 0
        ).get() as ContactFormViewModel
        val errors = listOf(viewModel.nameError, viewModel.emailError, viewModel.messageError)
        (errors + viewModel.submitEnabled).forEach { it.observeForever(Observer {}) }
        (component.contactFormRepositoryProvider.get() as ContactsPresenter).drain()

        val inputs = listOf(viewModel.nameInput, viewModel.phoneInput, viewModel.emailInput)
        assertEquals(listOf("Ann", "+1 555 0100", "ann@example.com"), inputs.map { it.value })
        fun flags(vararg liveData: LiveData<Boolean>) = liveData.map { it.value }
        // The saved name, phone and email are all valid, so no error is raised and submit is
        // enabled.
        assertEquals(listOf(false, false, false, true), flags(*errors.toTypedArray(), viewModel.submitEnabled))

        viewModel.nameInput.value = "  "
        viewModel.emailInput.value = "ann@"
        // A blank name and an address without a domain raise their errors; the message error stays
        // false.
        assertEquals(listOf(true, false, true), flags(*errors.toTypedArray()))
        viewModel.phoneInput.value = "call me"
        // Free text in the phone field leaves the email error as it was.
        assertEquals(true, viewModel.emailError.value)

        val binding = ContactFormBinding.bind(LayoutInflater.from(RuntimeEnvironment.getApplication()).inflate(R.layout.item_contact_form, null))
        binding.viewModel = viewModel
        // Typing into the bound EditText writes through to nameInput.
        binding.name.setText("Bob")
        assertEquals("Bob", viewModel.nameInput.value)
    }
}
