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
   * Fixed for the life of the factory. Unlike the two dependencies, it is not resolved again on
   * each call.
   */
  public final InteractorModule repositoryModule;

  public final Provider<FileStore> firstProvider;

  public final Provider<DispatcherProvider> secondProvider;

  public RepositoryModule_Companion_ProvideFileDataInteractorFactory(
      InteractorModule repositoryModule, Provider<FileStore> firstProvider,
      Provider<DispatcherProvider> secondProvider) {
    this.repositoryModule = repositoryModule;
    this.firstProvider = firstProvider;
    this.secondProvider = secondProvider;
  }

  @Override
  public ReadFileUseCase get() {
    return provideFileDataInteractor(repositoryModule, firstProvider.get(), secondProvider.get());
  }

  public static RepositoryModule_Companion_ProvideFileDataInteractorFactory create(
      InteractorModule repositoryModule, Provider<FileStore> firstProvider,
      Provider<DispatcherProvider> secondProvider) {
    return new RepositoryModule_Companion_ProvideFileDataInteractorFactory(repositoryModule, firstProvider, secondProvider);
  }

  public static ReadFileUseCase provideFileDataInteractor(InteractorModule repositoryModule,
      FileStore first, DispatcherProvider second) {
    // Static entry point where the caller supplies the module, the store and the dispatcher
    // directly.
    return dagger.internal.Preconditions.checkNotNullFromProvides(repositoryModule.provideFileDataInteractor(first, second));
  }
}
