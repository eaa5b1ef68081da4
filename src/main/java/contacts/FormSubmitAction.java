/*
 * Binds a ContactsPresenter and a ContactForm into a Function1, so each callback value reaches the
 * presenter together with the form captured at construction. Kind 0 treats the value as a
 * StateStore.StateUpdate, and every other kind treats it as a ContactFormState.
 */
package contacts;

import app.state2.StateStore;

import com.fensanix.sdk.model.repository.contacts.ContactForm;

import kotlin.jvm.functions.Function1;

public final class FormSubmitAction implements Function1 {
    public final int kind;
    public final ContactsPresenter presenter;
    public final ContactForm form;

    public FormSubmitAction(ContactsPresenter contactsPresenter, ContactForm contactForm, int kind) {
        this.kind = kind;
        this.presenter = contactsPresenter;
        this.form = contactForm;
    }

    @Override
    public final Object invoke(Object value) {
        int kind = this.kind;
        ContactsPresenter contactsPresenter = this.presenter;
        ContactForm contactForm = this.form;
        switch (kind) {
            case 0:
                StateStore.StateUpdate update = (StateStore.StateUpdate) value;
                return ContactsPresenter.onContactStateChanged(contactsPresenter, contactForm, update);
            // The unchecked cast means a StateUpdate passed with a nonzero kind throws
            // ClassCastException here.
            default:
                ContactFormState formState = (ContactFormState) value;
                return ContactsPresenter.onContactFormChanged(contactsPresenter, contactForm, formState);
        }
    }
}
