package interactors;

import app.di4.InteractorFactory;
import javax.inject.Provider;

import app.data.FileStore;
import app.common3.DispatcherProvider;
import app.profile.GetCachedFileDataInteractor;

/**
 * Provider for GetCachedFileDataUseCase.
 */
public final class ProvideGetCachedFileDataUseCaseFactory implements dagger.internal.Factory {

    public final Provider fileStoreProvider;

    public final Provider dispatcherProvider;

    public ProvideGetCachedFileDataUseCaseFactory(Provider fileStoreProvider,
        Provider dispatcherProvider) {
        this.fileStoreProvider = fileStoreProvider;
        this.dispatcherProvider = dispatcherProvider;
    }

    /**
     * create only stores the providers. Neither is called until get().
     */
    public static ProvideGetCachedFileDataUseCaseFactory create(Provider fileStoreProvider,
        Provider dispatcherProvider) {
        return new ProvideGetCachedFileDataUseCaseFactory(fileStoreProvider, dispatcherProvider);
    }

    /**
     * Provides a GetCachedFileDataUseCase instance.
     *
     * @param fileStore The repository for file storage.
     * @param dispatcherProvider The dispatcher provider for coroutines.
     * @return The GetCachedFileDataUseCase.
     */
    public static GetCachedFileDataInteractor provide(FileStore fileStore,
        DispatcherProvider dispatcherProvider) {
        // The FileStore and the dispatcher are passed to createDecodeImage64Interactor in that
        // order. The result passes through dagger.internal.Preconditions.checkNotNullFromProvides.
        return dagger.internal.Preconditions.checkNotNullFromProvides(
            InteractorFactory.INSTANCE.createDecodeImage64Interactor(fileStore, dispatcherProvider));
    }

    @Override
    public GetCachedFileDataInteractor get() {
        // Both providers are read on each call, and no instance is kept. A wrongly typed provider
        // throws ClassCastException here.
        return provide((FileStore) fileStoreProvider.get(), (DispatcherProvider) dispatcherProvider.get());
    }
}
