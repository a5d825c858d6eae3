/*
 * A Dagger factory that builds a SaveReceiptIfNewUseCase from a GetAllReceiptsUseCase, a
 * SyviNorRepository and a DispatcherProvider through InteractorFactory. Every get() reads all
 * three providers and calls the InteractorFactory again, so no instance is cached. Fields,
 * constructor, create, provide and get() all keep the same order of the three dependencies.
 */
package interactors;

import app.di4.InteractorFactory;
import javax.inject.Provider;

import app.common3.DispatcherProvider;
import app.receipt2.GetAllReceiptsUseCase;
import app.receipt2.SaveReceiptIfNewUseCase;
import app.syvinor.SyviNorRepository;

public final class ProvideSaveReceiptIfNewUseCaseFactory implements dagger.internal.Factory {

    /**
     * Must yield a GetAllReceiptsUseCase to pass the first cast in get().
     */
    public final Provider getAllReceiptsUseCaseProvider;

    /**
     * Must yield a SyviNorRepository, which is read second.
     */
    public final Provider syviNorRepositoryProvider;

    /**
     * Must yield a DispatcherProvider, which is read last.
     */
    public final Provider dispatcherProvider;

    public ProvideSaveReceiptIfNewUseCaseFactory(Provider getAllReceiptsUseCaseProvider,
        Provider syviNorRepositoryProvider, Provider dispatcherProvider) {
        this.getAllReceiptsUseCaseProvider = getAllReceiptsUseCaseProvider;
        this.syviNorRepositoryProvider = syviNorRepositoryProvider;
        this.dispatcherProvider = dispatcherProvider;
    }

    public static ProvideSaveReceiptIfNewUseCaseFactory create(Provider getAllReceiptsUseCaseProvider,
        Provider syviNorRepositoryProvider, Provider dispatcherProvider) {
        return new ProvideSaveReceiptIfNewUseCaseFactory(getAllReceiptsUseCaseProvider, syviNorRepositoryProvider, dispatcherProvider);
    }

    /**
     * Arguments go to createCheckDuplicateReceiptExistInteractor in parameter order: use case,
     * repository, dispatcher. The result passes through dagger.internal.Preconditions.checkNotNullFromProvides.
     */
    public static SaveReceiptIfNewUseCase provide(GetAllReceiptsUseCase getAllReceiptsUseCase,
        SyviNorRepository syviNorRepository, DispatcherProvider dispatcherProvider) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(
            InteractorFactory.INSTANCE.createCheckDuplicateReceiptExistInteractor(getAllReceiptsUseCase, syviNorRepository, dispatcherProvider));
    }

    @Override
    public SaveReceiptIfNewUseCase get() {
        // Providers are read in field order, once each. A wrong type throws ClassCastException
        // before the InteractorFactory call, and the remaining providers are not read.
        return provide(
            (GetAllReceiptsUseCase) getAllReceiptsUseCaseProvider.get(),
            (SyviNorRepository) syviNorRepositoryProvider.get(),
            (DispatcherProvider) dispatcherProvider.get());
    }
}
