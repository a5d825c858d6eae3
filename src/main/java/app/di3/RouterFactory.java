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
 * DateTimeRepository and DispatcherProvider. The five numbered providers follow that order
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
  public final Provider<LogUploader> firstProvider;

  public final Provider<GetPartnerId> secondProvider;

  public final Provider<PersonIdLoader> thirdProvider;

  public final Provider<DateTimeRepository> fourthProvider;

  public final Provider<DispatcherProvider> fifthProvider;

  public RouterFactory(Provider<LogUploader> firstProvider,
      Provider<GetPartnerId> secondProvider, Provider<PersonIdLoader> thirdProvider,
      Provider<DateTimeRepository> fourthProvider, Provider<DispatcherProvider> fifthProvider) {
    this.firstProvider = firstProvider;
    this.secondProvider = secondProvider;
    this.thirdProvider = thirdProvider;
    this.fourthProvider = fourthProvider;
    this.fifthProvider = fifthProvider;
  }

  @Override
  public SendLogInteractor get() {
    // All five providers are resolved on each call, first to fifth, before the module runs.
    return provideRouter(firstProvider.get(), secondProvider.get(), thirdProvider.get(), fourthProvider.get(), fifthProvider.get());
  }

  public static RouterFactory create(Provider<LogUploader> firstProvider,
      Provider<GetPartnerId> secondProvider, Provider<PersonIdLoader> thirdProvider,
      Provider<DateTimeRepository> fourthProvider, Provider<DispatcherProvider> fifthProvider) {
    return new RouterFactory(firstProvider, secondProvider, thirdProvider, fourthProvider, fifthProvider);
  }

  // A null interactor from the module throws NullPointerException.
  public static SendLogInteractor provideRouter(LogUploader first, GetPartnerId second,
      PersonIdLoader third, DateTimeRepository fourth, DispatcherProvider fifth) {
    return Preconditions.checkNotNullFromProvides(new SendLogInteractor(first, second, third, fourth, fifth));
  }
}
