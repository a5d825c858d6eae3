package interactors;

import app.di4.InteractorFactory;
import javax.inject.Provider;

import app.common3.DispatcherProvider;
import app.receipt2.FetchReceiptImageUseCase;
import app.syvinor.SyviNorRepository;

/**
 * Provides the FetchReceiptImageUseCase through the InteractorFactory.
 */
public final class ProvideFetchReceiptImageUseCaseFactory implements dagger.internal.Factory {

    public final Provider syviNorRepositoryProvider;

    public final Provider dispatcherProvider;

    public ProvideFetchReceiptImageUseCaseFactory(Provider syviNorRepositoryProvider,
        Provider dispatcherProvider) {
        this.syviNorRepositoryProvider = syviNorRepositoryProvider;
        this.dispatcherProvider = dispatcherProvider;
    }

    /**
     * create only stores both providers. Neither is called until get().
     */
    public static ProvideFetchReceiptImageUseCaseFactory create(Provider syviNorRepositoryProvider,
        Provider dispatcherProvider) {
        return new ProvideFetchReceiptImageUseCaseFactory(syviNorRepositoryProvider, dispatcherProvider);
    }

    /**
     * Provides the FetchReceiptImageUseCase.
     *
     * @param syviNorRepository The repository for snap and send operations.
     * @param dispatcherProvider The dispatcher provider for coroutines.
     * @return The FetchReceiptImageUseCase.
     */
    public static FetchReceiptImageUseCase provide(SyviNorRepository syviNorRepository,
        DispatcherProvider dispatcherProvider) {
        // The repository and the dispatcher are passed to createSyviNorInteractor in that
        // order. The result passes through dagger.internal.Preconditions.checkNotNullFromProvides.
        return dagger.internal.Preconditions.checkNotNullFromProvides(
            InteractorFactory.INSTANCE.createSyviNorInteractor(syviNorRepository, dispatcherProvider));
    }

    @Override
    public FetchReceiptImageUseCase get() {
        // Both providers are read on each call, and no instance is kept. A wrongly typed provider
        // fails at its cast.
        return provide((SyviNorRepository) syviNorRepositoryProvider.get(), (DispatcherProvider) dispatcherProvider.get());
    }
}
