package interactors;

import app.di4.InteractorFactory;
import javax.inject.Provider;

import app.claim.SubmitClaimInteractor;
import app.common3.DispatcherProvider;
import app.syvinor.SyviNorRepository;

/**
 * Provides the SubmitClaimInteractor.
 */
public final class ProvideSubmitClaimInteractorFactory implements dagger.internal.Factory {

    public final Provider syviNorRepositoryProvider;

    public final Provider dispatcherProvider;

    public ProvideSubmitClaimInteractorFactory(Provider syviNorRepositoryProvider,
        Provider dispatcherProvider) {
        this.syviNorRepositoryProvider = syviNorRepositoryProvider;
        this.dispatcherProvider = dispatcherProvider;
    }

    /**
     * create only stores both providers. Nothing is fetched until get().
     */
    public static ProvideSubmitClaimInteractorFactory create(Provider syviNorRepositoryProvider,
        Provider dispatcherProvider) {
        return new ProvideSubmitClaimInteractorFactory(syviNorRepositoryProvider, dispatcherProvider);
    }

    /**
     * Creates the interactor for submitting a claim.
     *
     * @param syviNorRepository The snap and send repository.
     * @param dispatcherProvider Provides coroutine dispatchers.
     * @return The {@link SubmitClaimInteractor}.
     */
    public static SubmitClaimInteractor provide(SyviNorRepository syviNorRepository,
        DispatcherProvider dispatcherProvider) {
        // The repository and the dispatcher are passed to createSubmitClaimInteractor in that
        // order. The result passes through dagger.internal.Preconditions.checkNotNullFromProvides.
        return dagger.internal.Preconditions.checkNotNullFromProvides(
            InteractorFactory.INSTANCE.createSubmitClaimInteractor(syviNorRepository, dispatcherProvider));
    }

    @Override
    public SubmitClaimInteractor get() {
        // Both providers are read on each call, and this factory keeps no instance. A wrongly
        // typed provider throws ClassCastException here.
        return provide(
            (SyviNorRepository) syviNorRepositoryProvider.get(),
            (DispatcherProvider) dispatcherProvider.get());
    }
}
