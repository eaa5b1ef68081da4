/*
 * A Dagger factory that builds a new ContactsPresenter on each get call, pulling all five
 * dependencies from their Providers at that moment, so nothing is cached between calls. The
 * provider field names differ from the types they yield: configProvider gives the
 * SchedulerProvider, networkProvider the MessageTransmitter, and clientProvider the
 * ProfileController.
 */
package contacts;

import javax.inject.Provider;

import app.profile.ProfileController;

import app.transmitter.MessageTransmitter;

import dagger.internal.Factory;

import app.scheduling.SchedulerProvider;

import app.storage.ProfileStorage;

import sdk.context.SdkContext;

public final class PresenterFactory implements Factory {
    private final Provider configProvider;
    private final Provider clientProvider;
    private final Provider contextProvider;
    private final Provider networkProvider;
    private final Provider storageProvider;

    /**
     * Parameters come in the order config, storage, network, client, context rather than field
     * order, and create passes them through in that same order.
     */
    public PresenterFactory(Provider configProvider, Provider storageProvider, Provider networkProvider, Provider clientProvider, Provider contextProvider) {
        this.configProvider = configProvider;
        this.storageProvider = storageProvider;
        this.networkProvider = networkProvider;
        this.clientProvider = clientProvider;
        this.contextProvider = contextProvider;
    }

    public static PresenterFactory create(Provider configProvider, Provider storageProvider, Provider networkProvider, Provider clientProvider, Provider contextProvider) {
        return new PresenterFactory(configProvider, storageProvider, networkProvider, clientProvider, contextProvider);
    }

    /**
     * Static so it can be called without a factory instance; it passes its arguments straight to
     * ContactsPresenter in the same order.
     */
    public static ContactsPresenter createPresenter(SchedulerProvider config, ProfileStorage storage, MessageTransmitter network, ProfileController client, SdkContext context) {
        return new ContactsPresenter(config, storage, network, client, context);
    }

    @Override
    public ContactsPresenter get() {
        // Each Provider result is cast without a check, so a Provider yielding the wrong type
        // fails here with ClassCastException.
        return createPresenter((SchedulerProvider) this.configProvider.get(), (ProfileStorage) this.storageProvider.get(), (MessageTransmitter) this.networkProvider.get(), (ProfileController) this.clientProvider.get(), (SdkContext) this.contextProvider.get());
    }
}
