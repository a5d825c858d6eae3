/*
 * Builds a SendLogInteractor on demand. The constructor and create only store five providers, and
 * each get call resolves all of them and passes the results to the static provideRouter, which
 * invokes the interactor's constructor. Nothing is cached here, so each get call yields a new
 * interactor, and whether its dependencies are shared between calls is decided only by the
 * providers supplied.
 */
package app.di3;

import app.data.DateTimeRepository;
import app.data.LogUploader;
import app.interactor.PersonIdLoader;
import app.usecase.GetPartnerId;
import javax.inject.Provider;
import logging.SendLogInteractor;
import app.common3.DispatcherProvider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies a SendLogInteractor from a LogUploader, GetPartnerId, PersonIdLoader,
 * DateTimeRepository and DispatcherProvider. The five providers follow that order
 * everywhere. The types all differ, so reordering only one list fails to compile.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class RouterFactory implements Factory<SendLogInteractor> {
  // Resolved first on each get call.
  public final Provider<LogUploader> logUploaderProvider;

  public final Provider<GetPartnerId> getPartnerIdProvider;

  public final Provider<PersonIdLoader> personIdLoaderProvider;

  public final Provider<DateTimeRepository> dateTimeRepositoryProvider;

  // Resolved last; it supplies the DispatcherProvider the interactor receives.
  public final Provider<DispatcherProvider> dispatcherProviderProvider;

  // No provider is called here, so building the factory never constructs any dependency.
  public RouterFactory(Provider<LogUploader> logUploaderProvider,
      Provider<GetPartnerId> getPartnerIdProvider, Provider<PersonIdLoader> personIdLoaderProvider,
      Provider<DateTimeRepository> dateTimeRepositoryProvider, Provider<DispatcherProvider> dispatcherProviderProvider) {
    this.logUploaderProvider = logUploaderProvider;
    this.getPartnerIdProvider = getPartnerIdProvider;
    this.personIdLoaderProvider = personIdLoaderProvider;
    this.dateTimeRepositoryProvider = dateTimeRepositoryProvider;
    this.dispatcherProviderProvider = dispatcherProviderProvider;
  }

  @Override
  public SendLogInteractor get() {
    // Five lookups happen per call, left to right. If one throws, the ones after it are skipped
    // and no interactor is created.
    return provideRouter(logUploaderProvider.get(), getPartnerIdProvider.get(), personIdLoaderProvider.get(), dateTimeRepositoryProvider.get(), dispatcherProviderProvider.get());
  }

  public static RouterFactory create(Provider<LogUploader> logUploaderProvider,
      Provider<GetPartnerId> getPartnerIdProvider, Provider<PersonIdLoader> personIdLoaderProvider,
      Provider<DateTimeRepository> dateTimeRepositoryProvider, Provider<DispatcherProvider> dispatcherProviderProvider) {
    return new RouterFactory(logUploaderProvider, getPartnerIdProvider, personIdLoaderProvider, dateTimeRepositoryProvider, dispatcherProviderProvider);
  }

  // Usable with ready-made dependencies; the arguments reach the constructor unchanged and in the
  // same order.
  public static SendLogInteractor provideRouter(LogUploader logUploader, GetPartnerId getPartnerId,
      PersonIdLoader personIdLoader, DateTimeRepository dateTimeRepository, DispatcherProvider dispatcherProvider) {
    return Preconditions.checkNotNullFromProvides(new SendLogInteractor(logUploader, getPartnerId, personIdLoader, dateTimeRepository, dispatcherProvider));
  }
}
