package app.di3;

import app.data.NotificationRepository;
import app.profile.GetNotificationTextInteractor;
import dagger.internal.Factory;
import app.common3.DispatcherProvider;

import javax.inject.Provider;

/**
 * Factory for GetNotificationTextInteractor through ProvidesModule.provideReader. The method name
 * and the bound type differ, so trace the binding by type.
 */
public final class ProvidesModule_ProvideReaderFactory implements Factory<GetNotificationTextInteractor> {
  public final Provider<NotificationRepository> firstProvider;

  public final Provider<DispatcherProvider> secondProvider;

  public ProvidesModule_ProvideReaderFactory(Provider<NotificationRepository> firstProvider,
      Provider<DispatcherProvider> secondProvider) {
    this.firstProvider = firstProvider;
    this.secondProvider = secondProvider;
  }

  @Override
  public GetNotificationTextInteractor get() {
    // The repository is fetched before the dispatcher. Each get() asks both providers once and
    // keeps nothing.
    return provideReader(firstProvider.get(), secondProvider.get());
  }

  public static ProvidesModule_ProvideReaderFactory create(
      Provider<NotificationRepository> firstProvider, Provider<DispatcherProvider> secondProvider) {
    return new ProvidesModule_ProvideReaderFactory(firstProvider, secondProvider);
  }

  public static GetNotificationTextInteractor provideReader(NotificationRepository first,
      DispatcherProvider second) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(new GetNotificationTextInteractor(first, second));
  }
}
