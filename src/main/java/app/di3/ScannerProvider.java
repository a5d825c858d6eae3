package app.di3;

import app.cleanup.ClearUserCachesUseCase;
import app.data.Caches;
import app.common3.DispatcherProvider;
import app.user.UserInfoStore;

import javax.inject.Provider;

/**
 * Like LoaderProvider, goes through InteractorModule. The module builds ClearUserCachesUseCase from
 * the caches, the user info store and a dispatcher provider.
 */
public final class ScannerProvider implements dagger.internal.Factory {
  public final InteractorModule module;

  public final Provider<Caches> firstProvider;

  public final Provider<UserInfoStore> secondProvider;

  public final Provider<DispatcherProvider> thirdProvider;

  public ScannerProvider(InteractorModule module, Provider<Caches> firstProvider,
      Provider<UserInfoStore> secondProvider,
      Provider<DispatcherProvider> thirdProvider) {
    this.module = module;
    this.firstProvider = firstProvider;
    this.secondProvider = secondProvider;
    this.thirdProvider = thirdProvider;
  }

  @Override
  public ClearUserCachesUseCase get() {
    return provideScanner(module, firstProvider.get(), secondProvider.get(), thirdProvider.get());
  }

  public static ScannerProvider create(InteractorModule module, Provider<Caches> firstProvider,
      Provider<UserInfoStore> secondProvider,
      Provider<DispatcherProvider> thirdProvider) {
    return new ScannerProvider(module, firstProvider, secondProvider, thirdProvider);
  }

  public static ClearUserCachesUseCase provideScanner(InteractorModule module, Caches caches,
      UserInfoStore userInfoStore, DispatcherProvider dispatcherProvider) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(module.provideUserCachesInteractor(caches, userInfoStore, dispatcherProvider));
  }
}
