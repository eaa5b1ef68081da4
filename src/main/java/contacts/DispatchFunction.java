/*
 * Adapts one ContactsPresenter callback to a Kotlin Function1, choosing the static handler by the
 * kind fixed at construction. Kinds 0 and 1 expect a StateStore.StateUpdate, while every other
 * kind expects a ContactFormState. The value is cast without a check, so pairing a kind with the
 * wrong value type throws ClassCastException.
 */
package contacts;

import app.state2.StateStore;

import kotlin.jvm.functions.Function1;

public final class DispatchFunction implements Function1 {
    public final int kind;
    public final ContactsPresenter presenter;

    public DispatchFunction(ContactsPresenter contactsPresenter, int kind) {
        this.kind = kind;
        this.presenter = contactsPresenter;
    }

    @Override
    public final Object invoke(Object value) {
        int kind = this.kind;
        ContactsPresenter contactsPresenter = this.presenter;
        switch (kind) {
            case 0:
                return ContactsPresenter.onStateChanged(contactsPresenter, (StateStore.StateUpdate) value);
            case 1:
                return ContactsPresenter.onStateRestored(contactsPresenter, (StateStore.StateUpdate) value);
            case 2:
                return ContactsPresenter.onFormStateChanged(contactsPresenter, (ContactFormState) value);
            case 3:
                return ContactsPresenter.onFormStateLoaded(contactsPresenter, (ContactFormState) value);
            // Kind 4, and any kind above 3 or below 0, lands here as a submitted form.
            default:
                return ContactsPresenter.onFormStateSubmitted(contactsPresenter, (ContactFormState) value);
        }
    }
}
