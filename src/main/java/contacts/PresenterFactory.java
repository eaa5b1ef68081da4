package contacts;

import E9.a_2;

import factory.Factory;

import app.scheduling.SchedulerProvider;

import app.storage.ProfileStorage;

/**
 * Builds a ContactsPresenter from two providers.
 */
public final class PresenterFactory implements Factory {
    private final a_2 configProvider;
    private final a_2 storageProvider;

    /**
     * Order is config, storage. Swapping providers compiles but fails only when get() casts.
     */
    public PresenterFactory(a_2 configProvider, a_2 storageProvider) {
        this.configProvider = configProvider;
        this.storageProvider = storageProvider;
    }

    public static PresenterFactory create(a_2 configProvider, a_2 storageProvider) {
        return new PresenterFactory(configProvider, storageProvider);
    }

    /**
     * Builds the presenter directly from already resolved dependencies.
     */
    public static ContactsPresenter createPresenter(SchedulerProvider config, ProfileStorage storage) {
        return new ContactsPresenter(config, storage);
    }

    @Override
    public ContactsPresenter get() {
        return createPresenter((SchedulerProvider) this.configProvider.get(), (ProfileStorage) this.storageProvider.get());
    }
}
