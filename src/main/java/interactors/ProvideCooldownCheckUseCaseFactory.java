/*
 * A Dagger factory whose get() pulls a SessionStore, a DateTimeRepository and a DispatcherProvider
 * from three providers. It hands them to InteractorFactory.createUserDateTimeInteractor and
 * returns the CooldownCheckUseCase that comes back. Nothing is cached, so every get() calls the
 * InteractorFactory again with freshly read inputs.
 */
package interactors;

import app.di4.InteractorFactory;
import javax.inject.Provider;

import app.data.DateTimeRepository;
import app.data.SessionStore;
import app.common3.DispatcherProvider;
import app.usecase.CooldownCheckUseCase;

/**
 * Provider for CooldownCheckUseCase.
 */
public final class ProvideCooldownCheckUseCaseFactory implements dagger.internal.Factory {

    /**
     * Must yield a SessionStore, otherwise the cast in get() throws ClassCastException.
     */
    public final Provider sessionStoreProvider;

    /**
     * Must yield a DateTimeRepository for the second cast in get().
     */
    public final Provider dateTimeRepositoryProvider;

    public final Provider dispatcherProvider;

    public ProvideCooldownCheckUseCaseFactory(Provider sessionStoreProvider,
        Provider dateTimeRepositoryProvider, Provider dispatcherProvider) {
        this.sessionStoreProvider = sessionStoreProvider;
        this.dateTimeRepositoryProvider = dateTimeRepositoryProvider;
        this.dispatcherProvider = dispatcherProvider;
    }

    public static ProvideCooldownCheckUseCaseFactory create(Provider sessionStoreProvider,
        Provider dateTimeRepositoryProvider, Provider dispatcherProvider) {
        return new ProvideCooldownCheckUseCaseFactory(sessionStoreProvider, dateTimeRepositoryProvider, dispatcherProvider);
    }

    /**
     * Provides a CooldownCheckUseCase instance.
     *
     * @param sessionPreferenceRepository The session store.
     * @param dateTimeRepository The repository for date and time operations.
     * @param dispatcherProvider The dispatcher provider for coroutines.
     * @return The CooldownCheckUseCase.
     */
    public static CooldownCheckUseCase provide(SessionStore sessionPreferenceRepository,
        DateTimeRepository dateTimeRepository, DispatcherProvider dispatcherProvider) {
        // The argument order matches the parameters: session store, date-time repository,
        // dispatcher. A null return throws NullPointerException through checkNotNullFromProvides.
        return dagger.internal.Preconditions.checkNotNullFromProvides(
            InteractorFactory.INSTANCE.createUserDateTimeInteractor(sessionPreferenceRepository, dateTimeRepository, dispatcherProvider));
    }

    @Override
    public CooldownCheckUseCase get() {
        // Providers are read in the order session, date-time, dispatcher, each exactly once per
        // call.
        return provide((SessionStore) sessionStoreProvider.get(), (DateTimeRepository) dateTimeRepositoryProvider.get(), (DispatcherProvider) dispatcherProvider.get());
    }
}
