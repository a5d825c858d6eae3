package interactors;

import app.di4.InteractorFactory;
import javax.inject.Provider;

import app.common3.DispatcherProvider;
import app.receipt2.ClearReceiptsUseCase;
import app.syvinor.SyviNorRepository;

/**
 * Provider for ClearReceiptsUseCase.
 */
public final class ProvideClearReceiptsUseCaseFactory implements dagger.internal.Factory {

    public final Provider syviNorRepositoryProvider;

    public final Provider dispatcherProvider;

    public ProvideClearReceiptsUseCaseFactory(Provider syviNorRepositoryProvider,
        Provider dispatcherProvider) {
        this.syviNorRepositoryProvider = syviNorRepositoryProvider;
        this.dispatcherProvider = dispatcherProvider;
    }

    /**
     * create only stores both providers. Nothing is fetched until get().
     */
    public static ProvideClearReceiptsUseCaseFactory create(Provider syviNorRepositoryProvider,
        Provider dispatcherProvider) {
        return new ProvideClearReceiptsUseCaseFactory(syviNorRepositoryProvider, dispatcherProvider);
    }

    /**
     * Provides a ClearReceiptsUseCase instance.
     *
     * @param syviNorRepository The repository for snap and send operations.
     * @param dispatcherProvider The dispatcher provider for coroutines.
     * @return The ClearReceiptsUseCase.
     */
    public static ClearReceiptsUseCase provide(SyviNorRepository syviNorRepository,
        DispatcherProvider dispatcherProvider) {
        // The repository and the dispatcher are passed to createClearAllReceiptsInteractor in that
        // order. The result passes through dagger.internal.Preconditions.checkNotNullFromProvides.
        return dagger.internal.Preconditions.checkNotNullFromProvides(
            InteractorFactory.INSTANCE.createClearAllReceiptsInteractor(syviNorRepository, dispatcherProvider));
    }

    @Override
    public ClearReceiptsUseCase get() {
        // Both providers are read on each call, and no instance is kept between calls. A wrongly
        // typed provider fails here at the cast.
        return provide((SyviNorRepository) syviNorRepositoryProvider.get(), (DispatcherProvider) dispatcherProvider.get());
    }
}
