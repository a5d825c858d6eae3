/*
 * A Dagger factory that gets a ClearFileCacheUseCase from
 * InteractorFactory.createDeleteAllFilesInteractor using a FileStore and a DispatcherProvider.
 * Both are fetched from their providers on each get(), and no result is cached.
 */
package interactors;

import app.di4.InteractorFactory;
import javax.inject.Provider;

import app.data.FileStore;
import app.common3.DispatcherProvider;
import app.receipt2.ClearFileCacheUseCase;

public final class ProvideClearFileCacheUseCaseFactory implements dagger.internal.Factory {

    public final Provider fileStoreProvider;

    public final Provider dispatcherProvider;

    public ProvideClearFileCacheUseCaseFactory(Provider fileStoreProvider, Provider dispatcherProvider) {
        this.fileStoreProvider = fileStoreProvider;
        this.dispatcherProvider = dispatcherProvider;
    }

    public static ProvideClearFileCacheUseCaseFactory create(Provider fileStoreProvider,
        Provider dispatcherProvider) {
        return new ProvideClearFileCacheUseCaseFactory(fileStoreProvider, dispatcherProvider);
    }

    public static ClearFileCacheUseCase provide(FileStore fileStore,
        DispatcherProvider dispatcherProvider) {
        // The FileStore is passed first and the dispatcher second. A null result throws
        // NullPointerException from checkNotNullFromProvides.
        return dagger.internal.Preconditions.checkNotNullFromProvides(InteractorFactory.INSTANCE.createDeleteAllFilesInteractor(fileStore, dispatcherProvider));
    }

    @Override
    public ClearFileCacheUseCase get() {
        // Either cast fails with ClassCastException if its provider yields another type.
        return provide((FileStore) fileStoreProvider.get(), (DispatcherProvider) dispatcherProvider.get());
    }
}
