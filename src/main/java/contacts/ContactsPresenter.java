/*
 * Keeps the contact form's state in a StateStore, which changes only through updates queued with
 * updateStateInRepositoryThread. The static methods are update callbacks: some set a queued
 * update's transform, predicate or applied action, and the others build a new ContactFormState
 * from the current one. onContactStateChanged attaches save as the applied action. Save stores the
 * form as JSON, sends it over the transmitter and queues one more update.
 */
package contacts;

import app.profile.ProfileController;
import app.scheduling.SchedulerProvider;
import app.state.StateLiveData;
import app.state2.StateStore;
import app.storage.ProfileStorage;
import app.transmitter.MessageTransmitter;

import com.fensanix.sdk.model.pojo.socket.SocketMessage;
import com.fensanix.sdk.model.repository.contacts.ContactForm;

import kotlin.Unit;

import org.json.JSONException;
import org.json.JSONObject;

import sdk.context.SdkContext;

/**
 * Holds the contact form's state. The saved form is loaded when the presenter is made; a sent form
 * is saved in the profile storage, goes to the chat server through the network, and is then marked
 * sent.
 */
public final class ContactsPresenter extends StateStore<ContactFormState> implements ContactFormRepository {
    private final ProfileStorage storage;
    private final MessageTransmitter network;

    public ContactsPresenter(SchedulerProvider schedulers, ProfileStorage storage, MessageTransmitter network, ProfileController client, SdkContext context) {
        super(schedulers, "ContactForm", new ContactFormState());
        this.storage = storage;
        this.network = network;
        // Queued rather than run inline, like every state change in this class.
        updateStateInRepositoryThread(0L, new DispatchFunction(this, 1));
    }

    @Override
    public StateLiveData getStateFlow() {
        return stateFlow;
    }

    @Override
    public void sendContactForm(ContactForm form) {
        updateStateInRepositoryThread(0L, new FormSubmitAction(this, form, 0));
    }

    @Override
    public void sendContactInfo(String contactInfo) {
        network.send(SocketMessage.Companion.contactInfo(contactInfo));
    }

    static Object onStateRestored(ContactsPresenter presenter, StateStore.StateUpdate update) {
        update.setTransform(new DispatchFunction(presenter, 3));
        return Unit.INSTANCE;
    }

    static Object onFormStateLoaded(ContactsPresenter presenter, ContactFormState state) {
        ContactForm saved = null;
        try {
            // If storage holds no JSON object, or the object lacks name, phone or email, the
            // JSONException leaves saved null and the state has no form.
            JSONObject json = new JSONObject(presenter.storage.getContactInfo());
            saved = new ContactForm(json.getString("name"), json.getString("phone"), json.getString("email"));
        } catch (JSONException e) {
            // Nothing was saved yet.
        }
        // Only the form is replaced; sent and loading are carried over from the current state.
        return new ContactFormState(new ContactFormState.Info(saved, state.getInfo().isSent()), state.getLoading());
    }

    static Object onContactStateChanged(ContactsPresenter presenter, ContactForm form, StateStore.StateUpdate update) {
        update.setTransform(new FormSubmitAction(presenter, form, 1));
        update.setOnApplied(state -> presenter.save(form));
        return Unit.INSTANCE;
    }

    static Object onContactFormChanged(ContactsPresenter presenter, ContactForm form, ContactFormState state) {
        // The previous form and sent flag are dropped: the new form starts unsent, with a send
        // under way.
        return new ContactFormState(new ContactFormState.Info(form, false), true);
    }

    static Object onStateChanged(ContactsPresenter presenter, StateStore.StateUpdate update) {
        update.setPredicate(new DispatchFunction(presenter, 2));
        update.setTransform(new DispatchFunction(presenter, 4));
        return Unit.INSTANCE;
    }

    /** Only a form that is being sent can become sent. */
    static Object onFormStateChanged(ContactsPresenter presenter, ContactFormState state) {
        return state.getLoading();
    }

    static Object onFormStateSubmitted(ContactsPresenter presenter, ContactFormState state) {
        // For example, (F, unsent, loading) becomes (F, sent, not loading); the form itself is
        // kept.
        return new ContactFormState(new ContactFormState.Info(state.getInfo().getContactForm(), true), false);
    }

    private Unit save(ContactForm form) {
        try {
            // These keys match the ones onFormStateLoaded reads back, so a saved form is restored
            // as the same three fields.
            JSONObject json = new JSONObject().put("name", form.getName()).put("phone", form.getPhone()).put("email", form.getEmail());
            storage.setContactInfo(json.toString());
            sendContactInfo(json.toString());
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        // Queued only after storing and sending, so a throw in either step means no follow-up
        // update.
        updateStateInRepositoryThread(0L, new DispatchFunction(this, 0));
        return Unit.INSTANCE;
    }
}
