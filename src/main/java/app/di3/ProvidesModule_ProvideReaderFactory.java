/*
 * Builds a GetNotificationTextInteractor from a NotificationRepository and a DispatcherProvider.
 * The providers are only stored at construction. get resolves the repository and then the
 * dispatcher, and hands both to provideReader.
 */
package app.di3;

import app.data.NotificationRepository;
import app.profile.GetNotificationTextInteractor;
import dagger.internal.Factory;
import app.common3.DispatcherProvider;

import javax.inject.Provider;

public final class ProvidesModule_ProvideReaderFactory implements Factory<GetNotificationTextInteractor> {
  public final Provider<NotificationRepository> notificationRepositoryProvider;

  public final Provider<DispatcherProvider> dispatcherProviderProvider;

  public ProvidesModule_ProvideReaderFactory(Provider<NotificationRepository> notificationRepositoryProvider,
      Provider<DispatcherProvider> dispatcherProviderProvider) {
    this.notificationRepositoryProvider = notificationRepositoryProvider;
    this.dispatcherProviderProvider = dispatcherProviderProvider;
  }

  @Override
  public GetNotificationTextInteractor get() {
    // Nothing is cached: each call returns a distinct interactor.
    return provideReader(notificationRepositoryProvider.get(), dispatcherProviderProvider.get());
  }

  /**
   * Equivalent to the constructor; neither provider is queried here.
   */
  public static ProvidesModule_ProvideReaderFactory create(
      Provider<NotificationRepository> notificationRepositoryProvider, Provider<DispatcherProvider> dispatcherProviderProvider) {
    return new ProvidesModule_ProvideReaderFactory(notificationRepositoryProvider, dispatcherProviderProvider);
  }

  /**
   * Static path usable without a factory; the null check always passes because the value comes
   * straight from a constructor.
   */
  public static GetNotificationTextInteractor provideReader(NotificationRepository notificationRepository,
      DispatcherProvider dispatcherProvider) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(new GetNotificationTextInteractor(notificationRepository, dispatcherProvider));
  }
}
