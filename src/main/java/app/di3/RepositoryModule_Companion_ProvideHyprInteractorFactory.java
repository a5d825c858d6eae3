package app.di3;

import app.data.RpSession;
import app.di.repository.ClearSessionInteractor;
import dagger.internal.Factory;
import app.common3.DispatcherProvider;

import javax.inject.Provider;

/**
 * Factory for ClearSessionInteractor. The held InteractorModule builds it from an RpSession and a
 * dispatcher.
 */
public final class RepositoryModule_Companion_ProvideHyprInteractorFactory implements Factory<ClearSessionInteractor> {
  public final InteractorModule repositoryModule;

  public final Provider<RpSession> firstProvider;

  public final Provider<DispatcherProvider> secondProvider;

  public RepositoryModule_Companion_ProvideHyprInteractorFactory(
      InteractorModule repositoryModule, Provider<RpSession> firstProvider,
      Provider<DispatcherProvider> secondProvider) {
    this.repositoryModule = repositoryModule;
    this.firstProvider = firstProvider;
    this.secondProvider = secondProvider;
  }

  @Override
  public ClearSessionInteractor get() {
    // The module reference is passed as is. The session and dispatcher come fresh from their
    // providers on every call.
    return provideHyprInteractor(repositoryModule, firstProvider.get(), secondProvider.get());
  }

  public static RepositoryModule_Companion_ProvideHyprInteractorFactory create(
      InteractorModule repositoryModule, Provider<RpSession> firstProvider,
      Provider<DispatcherProvider> secondProvider) {
    return new RepositoryModule_Companion_ProvideHyprInteractorFactory(repositoryModule, firstProvider, secondProvider);
  }

  /**
   * The static form requires the caller to pass the module instance explicitly.
   */
  public static ClearSessionInteractor provideHyprInteractor(InteractorModule repositoryModule,
      RpSession first, DispatcherProvider second) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(repositoryModule.provideHyprInteractor(first, second));
  }
}
