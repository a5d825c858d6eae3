/*
 * Supplies GetFormattedOpeningHours to Dagger, constructing one per get() from a
 * DateTimeRepository and a DispatcherProvider pulled from the stored providers.
 * ProvideOpeningHoursChatUseCaseFactory takes a GetFormattedOpeningHours provider, so this factory
 * can feed that one.
 */
package app.di3;

import app.common3.DispatcherProvider;
import app.data.DateTimeRepository;
import app.usecase.GetFormattedOpeningHours;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class ProvideGetFormattedOpeningHoursFactory implements Factory<GetFormattedOpeningHours> {
  /**
   * Source of the date and time data passed as the first constructor argument; its get() runs on
   * every get() here.
   */
  public final Provider<DateTimeRepository> dateTimeRepositoryProvider;

  public final Provider<DispatcherProvider> dispatcherProviderProvider;

  public ProvideGetFormattedOpeningHoursFactory(Provider dateTimeRepositoryProvider, Provider dispatcherProviderProvider) {
    this.dateTimeRepositoryProvider = dateTimeRepositoryProvider;
    this.dispatcherProviderProvider = dispatcherProviderProvider;
  }

  public static ProvideGetFormattedOpeningHoursFactory create(Provider dateTimeRepositoryProvider, Provider dispatcherProviderProvider) {
    return new ProvideGetFormattedOpeningHoursFactory(dateTimeRepositoryProvider, dispatcherProviderProvider);
  }

  public static GetFormattedOpeningHours provide(DateTimeRepository dateTimeRepository,
      DispatcherProvider dispatcherProvider) {
    return Preconditions.checkNotNullFromProvides(new GetFormattedOpeningHours(dateTimeRepository, dispatcherProvider));
  }

  @Override
  public GetFormattedOpeningHours get() {
    // If the repository provider throws, no dispatcher is fetched and no object is built.
    return provide(dateTimeRepositoryProvider.get(), dispatcherProviderProvider.get());
  }
}
