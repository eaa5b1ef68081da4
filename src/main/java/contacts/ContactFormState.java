/*
 * Immutable state of the contact form: each change builds a new instance rather than altering
 * fields. Info pairs the form, which is null when none is held, with its sent flag, while loading
 * sits outside Info.
 */
package contacts;

import com.fensanix.sdk.model.repository.contacts.ContactForm;

/**
 * The contact form's state: the form and whether it was sent, and whether a send is under way.
 */
public final class ContactFormState {
    private final Info info;
    private final boolean loading;

    public ContactFormState() {
        // Start state: no form, not sent, no send under way.
        this(new Info(null, false), false);
    }

    public ContactFormState(Info info, boolean loading) {
        this.info = info;
        this.loading = loading;
    }

    public Info getInfo() {
        return info;
    }

    public boolean getLoading() {
        return loading;
    }

    public static final class Info {
        private final ContactForm contactForm;
        private final boolean sent;

        public Info(ContactForm contactForm, boolean sent) {
            this.contactForm = contactForm;
            this.sent = sent;
        }

        public ContactForm getContactForm() {
            return contactForm;
        }

        public boolean isSent() {
            return sent;
        }
    }
}
