/*
 * A Dagger factory that obtains a DeleteReceiptUseCase from
 * InteractorFactory.createDeleteReceiptInteractor. It supplies a SyviNorRepository, a FileStore
 * and a DispatcherProvider. Each get() reads the three providers anew and keeps no instance.
 */
package interactors;

import app.di4.InteractorFactory;
import javax.inject.Provider;

import app.data.FileStore;
import app.common3.DispatcherProvider;
import app.receipt2.DeleteReceiptUseCase;
import app.syvinor.SyviNorRepository;

public final class ProvideDeleteReceiptUseCaseFactory implements dagger.internal.Factory {

    public final Provider syviNorRepositoryProvider;

    public final Provider fileStoreProvider;

    public final Provider dispatcherProvider;

    public ProvideDeleteReceiptUseCaseFactory(Provider syviNorRepositoryProvider,
        Provider fileStoreProvider, Provider dispatcherProvider) {
        this.syviNorRepositoryProvider = syviNorRepositoryProvider;
        this.fileStoreProvider = fileStoreProvider;
        this.dispatcherProvider = dispatcherProvider;
    }

    public static ProvideDeleteReceiptUseCaseFactory create(Provider syviNorRepositoryProvider,
        Provider fileStoreProvider, Provider dispatcherProvider) {
        return new ProvideDeleteReceiptUseCaseFactory(syviNorRepositoryProvider, fileStoreProvider, dispatcherProvider);
    }

    public static DeleteReceiptUseCase provide(SyviNorRepository syviNorRepository,
        FileStore fileStore, DispatcherProvider dispatcherProvider) {
        // Arguments follow parameter order: repository, file store, dispatcher. A null result
        // throws NullPointerException from checkNotNullFromProvides.
        return dagger.internal.Preconditions.checkNotNullFromProvides(
            InteractorFactory.INSTANCE.createDeleteReceiptInteractor(syviNorRepository, fileStore, dispatcherProvider));
    }

    @Override
    public DeleteReceiptUseCase get() {
        // Providers are read top to bottom, once each. The first wrong type throws
        // ClassCastException and later providers are not read.
        return provide(
            (SyviNorRepository) syviNorRepositoryProvider.get(),
            (FileStore) fileStoreProvider.get(),
            (DispatcherProvider) dispatcherProvider.get());
    }
}
