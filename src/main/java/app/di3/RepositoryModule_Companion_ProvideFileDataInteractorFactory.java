/*
 * Produces a ReadFileUseCase by resolving a FileStore and a DispatcherProvider and forwarding them
 * to the held InteractorModule's provideFileDataInteractor. The constructor and create only store
 * the module and providers; the work happens in get.
 */
package app.di3;

import app.data.FileStore;
import app.files.ReadFileUseCase;
import dagger.internal.Factory;
import app.common3.DispatcherProvider;

import javax.inject.Provider;

/**
 * Factory for ReadFileUseCase, produced by the held InteractorModule from a FileStore and a
 * dispatcher.
 */
public final class RepositoryModule_Companion_ProvideFileDataInteractorFactory implements Factory<ReadFileUseCase> {
  /**
   * Kept as a direct reference, so every call goes to the same module instance.
   */
  public final InteractorModule interactorModule;

  public final Provider<FileStore> fileStoreProvider;

  public final Provider<DispatcherProvider> dispatcherProviderProvider;

  public RepositoryModule_Companion_ProvideFileDataInteractorFactory(
      InteractorModule interactorModule, Provider<FileStore> fileStoreProvider,
      Provider<DispatcherProvider> dispatcherProviderProvider) {
    this.interactorModule = interactorModule;
    this.fileStoreProvider = fileStoreProvider;
    this.dispatcherProviderProvider = dispatcherProviderProvider;
  }

  @Override
  public ReadFileUseCase get() {
    // FileStore is resolved before the dispatcher; if either provider throws, the module is not
    // called.
    return provideFileDataInteractor(interactorModule, fileStoreProvider.get(), dispatcherProviderProvider.get());
  }

  /**
   * Equivalent to the constructor.
   */
  public static RepositoryModule_Companion_ProvideFileDataInteractorFactory create(
      InteractorModule interactorModule, Provider<FileStore> fileStoreProvider,
      Provider<DispatcherProvider> dispatcherProviderProvider) {
    return new RepositoryModule_Companion_ProvideFileDataInteractorFactory(interactorModule, fileStoreProvider, dispatcherProviderProvider);
  }

  public static ReadFileUseCase provideFileDataInteractor(InteractorModule interactorModule,
      FileStore fileStore, DispatcherProvider dispatcherProvider) {
    // The result passes through as returned, except that a null raises NullPointerException.
    return dagger.internal.Preconditions.checkNotNullFromProvides(interactorModule.provideFileDataInteractor(fileStore, dispatcherProvider));
  }
}
