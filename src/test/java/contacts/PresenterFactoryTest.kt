/*
 * Builds a ContactsPresenter through PresenterFactory.create and checks how it loads and sends the
 * contact form. The factory is given five providers: an ExecutorHolder, a ProfileStorage, a
 * MessageTransmitter and two that yield null. The presenter must load the form saved as JSON in
 * the storage. Sending a form must save it, mark it sent and put one contact-info message in the
 * transmitter's outbox. The storage and transmitter are fields, so a second presenter in the same
 * test sees what the first one saved.
 */
package contacts

import javax.inject.Provider
import app.scheduling.ExecutorHolder
import app.state2.drain
import app.storage.ProfileStorage
import app.transmitter.MessageTransmitter
import com.fensanix.sdk.model.pojo.socket.SocketMessage
import com.fensanix.sdk.model.repository.contacts.ContactForm
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class PresenterFactoryTest {
    private val storage = ProfileStorage(RuntimeEnvironment.getApplication())
    private val transmitter = MessageTransmitter()

    private fun presenter(): ContactsPresenter {
        // Each presenter gets its own ExecutorHolder.
        val schedulers = ExecutorHolder()
        val factory = PresenterFactory.create(
            object : Provider<Any> { override fun get() = schedulers },
            object : Provider<Any> { override fun get() = storage },
            object : Provider<Any> { override fun get() = transmitter },
            object : Provider<Any?> { override fun get() = null },
            object : Provider<Any?> { override fun get() = null }
        )
        // drain() runs the presenter's initial load, so the state already holds any saved form.
        return factory.get()!!.apply { drain() }
    }

    @Test
    fun theSavedFormIsLoadedAndASentFormIsSavedAndMarkedSent() {
        storage.contactInfo = """{"name":"Ann","phone":"+100","email":"ann@example.com"}"""
        val presenter = presenter()
        assertEquals(ContactForm("Ann", "+100", "ann@example.com"), presenter.state.info.contactForm)
        assertFalse(presenter.state.info.isSent)

        val form = ContactForm("Bob", "+200", "bob@example.com")
        presenter.sendContactForm(form)
        // The sent, not-loading state is asserted only after both drains have run.
        presenter.drain()
        presenter.drain()
        val sent = presenter.state
        assertEquals(form, sent.info.contactForm)
        assertTrue(sent.info.isSent)
        assertFalse(sent.loading)
        // The expected message is built from the storage after sending, so it checks that the JSON
        // that was saved is the one that was sent.
        assertEquals(listOf(SocketMessage.contactInfo(storage.contactInfo)), transmitter.outbox)
        // A new presenter over the same storage loads the form that was just sent.
        assertEquals(form, presenter().state.info.contactForm)
    }

    @Test
    fun nothingSavedLoadsNoForm() {
        // With no contact info stored, the loaded form is null.
        assertEquals(null, presenter().state.info.contactForm)
    }
}
