package app.di3;

import app.common3.DispatcherProvider;
import app.data.DateTimeRepository;
import app.usecase.GetFormattedOpeningHours;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Each get() queries both providers again and asks ProvidesModule for the use case. This factory
 * holds no instance between calls.
 */
@SuppressWarnings("unchecked")
public final class ProvideGetFormattedOpeningHoursFactory implements Factory<GetFormattedOpeningHours> {
  public final Provider<DateTimeRepository> firstProvider;

  public final Provider<DispatcherProvider> secondProvider;

  /**
   * The order is DateTimeRepository, then DispatcherProvider. With raw types a swapped pair
   * compiles and only fails with ClassCastException when get() runs.
   */
  public ProvideGetFormattedOpeningHoursFactory(Provider firstProvider, Provider secondProvider) {
    this.firstProvider = firstProvider;
    this.secondProvider = secondProvider;
  }

  public static ProvideGetFormattedOpeningHoursFactory create(Provider firstProvider, Provider secondProvider) {
    return new ProvideGetFormattedOpeningHoursFactory(firstProvider, secondProvider);
  }

  public static GetFormattedOpeningHours provide(DateTimeRepository dateTimeRepository,
      DispatcherProvider dispatcherProvider) {
    // A null from the module method throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(new GetFormattedOpeningHours(dateTimeRepository, dispatcherProvider));
  }

  @Override
  public GetFormattedOpeningHours get() {
    return provide(firstProvider.get(), secondProvider.get());
  }
}
