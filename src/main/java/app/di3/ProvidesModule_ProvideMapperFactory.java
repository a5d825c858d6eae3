/*
 * Builds a FileMapper from a FileStore and a DispatcherProvider.
 */
package app.di3;

import app.data.FileStore;
import dagger.internal.Factory;
import app.common3.DispatcherProvider;
import filemapping.FileMapper;

import javax.inject.Provider;

public final class ProvidesModule_ProvideMapperFactory implements Factory<FileMapper> {
  /**
   * Supplies the FileStore, which is passed as the mapper's first constructor argument.
   */
  public final Provider<FileStore> firstProvider;

  /**
   * Supplies the DispatcherProvider, which is passed as the second argument.
   */
  public final Provider<DispatcherProvider> secondProvider;

  public ProvidesModule_ProvideMapperFactory(Provider<FileStore> firstProvider,
      Provider<DispatcherProvider> secondProvider) {
    this.firstProvider = firstProvider;
    this.secondProvider = secondProvider;
  }

  @Override
  public FileMapper get() {
    // Resolves the store before the dispatcher and constructs a new FileMapper on each call.
    return provideMapper(firstProvider.get(), secondProvider.get());
  }

  public static ProvidesModule_ProvideMapperFactory create(Provider<FileStore> firstProvider,
      Provider<DispatcherProvider> secondProvider) {
    return new ProvidesModule_ProvideMapperFactory(firstProvider, secondProvider);
  }

  /**
   * A constructor result always passes the null check.
   */
  public static FileMapper provideMapper(FileStore first, DispatcherProvider second) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(new FileMapper(first, second));
  }
}
