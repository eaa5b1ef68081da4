package contacts;

import app.state.StateLiveData;

import com.fensanix.sdk.model.repository.contacts.ContactForm;

/**
 * The contact form's store, as the chat screen uses it.
 */
public interface ContactFormRepository {
    StateLiveData getStateFlow();

    void sendContactForm(ContactForm form);

    /** Sends the saved contact form, as JSON, to the chat server. */
    void sendContactInfo(String contactInfo);
}
