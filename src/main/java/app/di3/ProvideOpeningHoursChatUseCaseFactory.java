/*
 * Builds an OpeningHoursChatUseCase from an OpeningHoursRepository, a GetFormattedOpeningHours and
 * a DispatcherProvider, constructing a new one whenever Dagger calls get(). The three values are
 * read from providers at that moment; with ProvideGetFormattedOpeningHoursFactory behind the
 * second, each get() also builds a new GetFormattedOpeningHours.
 */
package app.di3;

import app.common3.DispatcherProvider;
import app.data.OpeningHoursRepository;
import app.services.OpeningHoursChatUseCase;
import app.usecase.GetFormattedOpeningHours;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class ProvideOpeningHoursChatUseCaseFactory implements Factory<OpeningHoursChatUseCase> {
  /**
   * Same repository type that ProvideChatAvailabilityUseCaseFactory consumes, so both use cases
   * can be fed one repository.
   */
  public final Provider<OpeningHoursRepository> openingHoursRepositoryProvider;

  public final Provider<GetFormattedOpeningHours> getFormattedOpeningHoursProvider;

  public final Provider<DispatcherProvider> dispatcherProviderProvider;

  /**
   * Raw providers in field order, repository, formatter, dispatcher; mismatches surface as
   * ClassCastException at get().
   */
  public ProvideOpeningHoursChatUseCaseFactory(Provider openingHoursRepositoryProvider, Provider getFormattedOpeningHoursProvider, Provider dispatcherProviderProvider) {
    this.openingHoursRepositoryProvider = openingHoursRepositoryProvider;
    this.getFormattedOpeningHoursProvider = getFormattedOpeningHoursProvider;
    this.dispatcherProviderProvider = dispatcherProviderProvider;
  }

  public static ProvideOpeningHoursChatUseCaseFactory create(Provider openingHoursRepositoryProvider, Provider getFormattedOpeningHoursProvider,
      Provider dispatcherProviderProvider) {
    return new ProvideOpeningHoursChatUseCaseFactory(openingHoursRepositoryProvider, getFormattedOpeningHoursProvider, dispatcherProviderProvider);
  }

  public static OpeningHoursChatUseCase provide(OpeningHoursRepository openingHoursRepository,
      GetFormattedOpeningHours getFormattedOpeningHours, DispatcherProvider dispatcherProvider) {
    return Preconditions.checkNotNullFromProvides(new OpeningHoursChatUseCase(openingHoursRepository, getFormattedOpeningHours, dispatcherProvider));
  }

  @Override
  public OpeningHoursChatUseCase get() {
    // Resolution follows the argument order; a failing repository provider skips the other two.
    return provide(openingHoursRepositoryProvider.get(), getFormattedOpeningHoursProvider.get(), dispatcherProviderProvider.get());
  }
}
