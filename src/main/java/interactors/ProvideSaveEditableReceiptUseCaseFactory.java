/*
 * A Dagger factory whose get() reads a SyviNorRepository and a DispatcherProvider and passes them,
 * in that order, to InteractorFactory.createSaveEditableReceiptInteractor. Both providers are read
 * on every call, and nothing is retained between calls.
 */
package interactors;

import app.di4.InteractorFactory;
import javax.inject.Provider;

import app.common3.DispatcherProvider;
import app.receipt2.SaveEditableReceiptUseCase;
import app.syvinor.SyviNorRepository;

/**
 * Provides the SaveEditableReceiptUseCase.
 */
public final class ProvideSaveEditableReceiptUseCaseFactory implements dagger.internal.Factory {

    /**
     * Must yield a SyviNorRepository to pass the cast in get().
     */
    public final Provider syviNorRepositoryProvider;

    /**
     * Must yield a DispatcherProvider, and it is read after the repository provider.
     */
    public final Provider dispatcherProvider;

    public ProvideSaveEditableReceiptUseCaseFactory(Provider syviNorRepositoryProvider,
        Provider dispatcherProvider) {
        this.syviNorRepositoryProvider = syviNorRepositoryProvider;
        this.dispatcherProvider = dispatcherProvider;
    }

    public static ProvideSaveEditableReceiptUseCaseFactory create(Provider syviNorRepositoryProvider,
        Provider dispatcherProvider) {
        return new ProvideSaveEditableReceiptUseCaseFactory(syviNorRepositoryProvider, dispatcherProvider);
    }

    /**
     * Provides the SaveEditableReceiptUseCase.
     *
     * @param syviNorRepository The repository for snap and send operations.
     * @param dispatcherProvider The dispatcher provider for coroutines.
     * @return The SaveEditableReceiptUseCase.
     */
    public static SaveEditableReceiptUseCase provide(SyviNorRepository syviNorRepository,
        DispatcherProvider dispatcherProvider) {
        // checkNotNullFromProvides throws NullPointerException if the InteractorFactory returns
        // null, so callers never see a null use case.
        return dagger.internal.Preconditions.checkNotNullFromProvides(InteractorFactory.INSTANCE.createSaveEditableReceiptInteractor(syviNorRepository, dispatcherProvider));
    }

    @Override
    public SaveEditableReceiptUseCase get() {
        // A wrong type from either provider throws ClassCastException before the InteractorFactory
        // call.
        return provide((SyviNorRepository) syviNorRepositoryProvider.get(), (DispatcherProvider) dispatcherProvider.get());
    }
}
