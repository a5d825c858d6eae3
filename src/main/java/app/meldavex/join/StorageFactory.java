/*
 * Supplies JoinImagesViewModel to Dagger from a FetchRemoteImagesUseCase, a FirebaseStorage and a
 * SafeLauncher. The providers are stored at construction; each get() resolves them, and
 * newInstance builds a new view model from them.
 */
package app.meldavex.join;

import app.factories.SafeLauncher;

import app.feature.factory.FetchRemoteImagesUseCase;

import com.google.firebase.storage.FirebaseStorage;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class StorageFactory implements Factory<JoinImagesViewModel> {
  public final Provider<FetchRemoteImagesUseCase> repoProvider;

  public final Provider<FirebaseStorage> firebaseProvider;

  /**
   * authProvider yields the SafeLauncher, which newInstance receives as authService; repoProvider
   * yields the use case.
   */
  public final Provider<SafeLauncher> authProvider;

  public StorageFactory(Provider<FetchRemoteImagesUseCase> repoProvider,
      Provider<FirebaseStorage> firebaseProvider, Provider<SafeLauncher> authProvider) {
    this.repoProvider = repoProvider;
    this.firebaseProvider = firebaseProvider;
    this.authProvider = authProvider;
  }

  @Override
  public JoinImagesViewModel get() {
    // Arguments are evaluated left to right, so the use case provider is asked before
    // FirebaseStorage and SafeLauncher; an exception stops the later calls.
    return newInstance(repoProvider.get(), firebaseProvider.get(), authProvider.get());
  }

  public static StorageFactory create(Provider<FetchRemoteImagesUseCase> repoProvider,
      Provider<FirebaseStorage> firebaseProvider, Provider<SafeLauncher> authProvider) {
    return new StorageFactory(repoProvider, firebaseProvider, authProvider);
  }

  public static JoinImagesViewModel newInstance(FetchRemoteImagesUseCase repository,
      FirebaseStorage firebase, SafeLauncher authService) {
    return new JoinImagesViewModel(repository, firebase, authService);
  }
}
