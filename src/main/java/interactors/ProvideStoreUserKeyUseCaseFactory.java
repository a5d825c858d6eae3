/*
 * A Dagger factory that obtains a StoreUserKeyUseCase from InteractorFactory using a
 * UserKeyRepository and a DispatcherProvider. Both are read from their providers on every get(),
 * and the factory keeps no instance between calls.
 */
package interactors;

import app.di4.InteractorFactory;
import javax.inject.Provider;

import app.claims.usecase.StoreUserKeyUseCase;
import app.data.UserKeyRepository;
import app.common3.DispatcherProvider;

public final class ProvideStoreUserKeyUseCaseFactory implements dagger.internal.Factory {

    /**
     * Must yield a UserKeyRepository, otherwise the first cast in get() throws ClassCastException.
     */
    public final Provider userKeyRepositoryProvider;

    public final Provider dispatcherProvider;

    public ProvideStoreUserKeyUseCaseFactory(Provider userKeyRepositoryProvider,
        Provider dispatcherProvider) {
        this.userKeyRepositoryProvider = userKeyRepositoryProvider;
        this.dispatcherProvider = dispatcherProvider;
    }

    public static ProvideStoreUserKeyUseCaseFactory create(Provider userKeyRepositoryProvider,
        Provider dispatcherProvider) {
        return new ProvideStoreUserKeyUseCaseFactory(userKeyRepositoryProvider, dispatcherProvider);
    }

    public static StoreUserKeyUseCase provide(UserKeyRepository userKeyRepository,
        DispatcherProvider dispatcherProvider) {
        // The repository is passed first and the dispatcher second to
        // createSaveUserIdKeyInteractor. The result passes through dagger.internal.Preconditions.checkNotNullFromProvides.
        return dagger.internal.Preconditions.checkNotNullFromProvides(InteractorFactory.INSTANCE.createSaveUserIdKeyInteractor(userKeyRepository, dispatcherProvider));
    }

    @Override
    public StoreUserKeyUseCase get() {
        // The repository provider is read before the dispatcher provider, each once per call.
        return provide((UserKeyRepository) userKeyRepositoryProvider.get(), (DispatcherProvider) dispatcherProvider.get());
    }
}
