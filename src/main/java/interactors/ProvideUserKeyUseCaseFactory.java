package interactors;

import app.di4.InteractorFactory;
import javax.inject.Provider;

import app.claim.UserKeyUseCase;
import app.data.UserKeyRepository;
import app.common3.DispatcherProvider;
import app.syvinor.SyviNorRepository;

/**
 * Provider for UserKeyUseCase.
 */
public final class ProvideUserKeyUseCaseFactory implements dagger.internal.Factory {

    public final Provider syviNorRepositoryProvider;

    public final Provider userKeyRepositoryProvider;

    public final Provider dispatcherProvider;

    public ProvideUserKeyUseCaseFactory(Provider syviNorRepositoryProvider,
        Provider userKeyRepositoryProvider, Provider dispatcherProvider) {
        this.syviNorRepositoryProvider = syviNorRepositoryProvider;
        this.userKeyRepositoryProvider = userKeyRepositoryProvider;
        this.dispatcherProvider = dispatcherProvider;
    }

    /**
     * create only stores the three providers. Nothing is fetched until get().
     */
    public static ProvideUserKeyUseCaseFactory create(Provider syviNorRepositoryProvider,
        Provider userKeyRepositoryProvider, Provider dispatcherProvider) {
        return new ProvideUserKeyUseCaseFactory(syviNorRepositoryProvider, userKeyRepositoryProvider, dispatcherProvider);
    }

    /**
     * Provides the {@link UserKeyUseCase}.
     *
     * @param syviNorRepository The snap and send repository.
     * @param userKeyRepository The user key repository.
     * @param dispatcherProvider Provider for coroutine dispatchers.
     * @return An instance of {@link UserKeyUseCase}.
     */
    public static UserKeyUseCase provide(SyviNorRepository syviNorRepository,
        UserKeyRepository userKeyRepository, DispatcherProvider dispatcherProvider) {
        // Arguments go to createGetGalreVikInteractor as snap-and-send repository, then user
        // key repository, then dispatcher. The two repositories are distinct types, so a swap at
        // create() surfaces as ClassCastException in get().
        return dagger.internal.Preconditions.checkNotNullFromProvides(
            InteractorFactory.INSTANCE.createGetGalreVikInteractor(syviNorRepository, userKeyRepository, dispatcherProvider));
    }

    @Override
    public UserKeyUseCase get() {
        // Providers are read in the same order on every call. This factory keeps no instance
        // between calls.
        return provide(
            (SyviNorRepository) syviNorRepositoryProvider.get(),
            (UserKeyRepository) userKeyRepositoryProvider.get(),
            (DispatcherProvider) dispatcherProvider.get());
    }
}
