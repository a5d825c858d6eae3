/*
 * Supplies a FetchRemoteImagesUseCase built from an image list source, a remote image provider and
 * a dispatcher provider, each obtained from its own Provider on every request. The constructor and
 * create only store the providers, and no dependency is resolved until get runs.
 */
package app.feature.factory;

import app.common3.DispatcherProvider;
import app.form.field.ImageListSource;
import app.form.field.RemoteImageProvider;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class RequestHandlerFactory implements Factory<FetchRemoteImagesUseCase> {

  public final Provider<ImageListSource> firstProvider;

  public final Provider<RemoteImageProvider> secondProvider;

  public final Provider<DispatcherProvider> thirdProvider;

  public RequestHandlerFactory(Provider<ImageListSource> firstProvider,
      Provider<RemoteImageProvider> secondProvider, Provider<DispatcherProvider> thirdProvider) {
    this.firstProvider = firstProvider;
    this.secondProvider = secondProvider;
    this.thirdProvider = thirdProvider;
  }

  /**
   * Resolves the three dependencies left to right and constructs a new use case, so two calls
   * yield two separate objects.
   */
  @Override
  public FetchRemoteImagesUseCase get() {
    return newInstance(firstProvider.get(), secondProvider.get(), thirdProvider.get());
  }

  public static RequestHandlerFactory create(Provider<ImageListSource> firstProvider,
      Provider<RemoteImageProvider> secondProvider, Provider<DispatcherProvider> thirdProvider) {
    return new RequestHandlerFactory(firstProvider, secondProvider, thirdProvider);
  }

  public static FetchRemoteImagesUseCase newInstance(ImageListSource imageListSource,
      RemoteImageProvider remoteImageProvider, DispatcherProvider dispatcherProvider) {
    return new FetchRemoteImagesUseCase(imageListSource, remoteImageProvider, dispatcherProvider);
  }
}
