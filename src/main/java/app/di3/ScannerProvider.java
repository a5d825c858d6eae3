/*
 * The module is stored directly and reused. The caches, the user info store and the dispatcher
 * provider are resolved in each get() and passed with the module to provideScanner, which calls
 * module.provideUserCachesInteractor. Whatever that method returns is checked for null before it
 * is handed out.
 */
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
  /**
   * Kept as an instance because provideUserCachesInteractor is called on this module object, not
   * through a Provider.
   */
  public final InteractorModule module;

  public final Provider<Caches> cachesProvider;

  public final Provider<UserInfoStore> userInfoStoreProvider;

  public final Provider<DispatcherProvider> dispatcherProviderProvider;

  public ScannerProvider(InteractorModule module, Provider<Caches> cachesProvider,
      Provider<UserInfoStore> userInfoStoreProvider,
      Provider<DispatcherProvider> dispatcherProviderProvider) {
    this.module = module;
    this.cachesProvider = cachesProvider;
    this.userInfoStoreProvider = userInfoStoreProvider;
    this.dispatcherProviderProvider = dispatcherProviderProvider;
  }

  @Override
  public ClearUserCachesUseCase get() {
    // Arguments are evaluated left to right, so the caches provider is resolved first and the
    // dispatcher provider last.
    return provideScanner(module, cachesProvider.get(), userInfoStoreProvider.get(), dispatcherProviderProvider.get());
  }

  public static ScannerProvider create(InteractorModule module, Provider<Caches> cachesProvider,
      Provider<UserInfoStore> userInfoStoreProvider,
      Provider<DispatcherProvider> dispatcherProviderProvider) {
    return new ScannerProvider(module, cachesProvider, userInfoStoreProvider, dispatcherProviderProvider);
  }

  public static ClearUserCachesUseCase provideScanner(InteractorModule module, Caches caches,
      UserInfoStore userInfoStore, DispatcherProvider dispatcherProvider) {
    // This check can fail: a null from the module method becomes a NullPointerException here.
    return dagger.internal.Preconditions.checkNotNullFromProvides(module.provideUserCachesInteractor(caches, userInfoStore, dispatcherProvider));
  }
}
