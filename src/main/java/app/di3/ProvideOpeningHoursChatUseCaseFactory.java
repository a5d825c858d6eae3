package app.di3;

import app.common3.DispatcherProvider;
import app.data.OpeningHoursRepository;
import app.services.OpeningHoursChatUseCase;
import app.usecase.GetFormattedOpeningHours;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Each get() queries all three providers again and builds through ProvidesModule. Nothing is
 * cached here.
 */
@SuppressWarnings("unchecked")
public final class ProvideOpeningHoursChatUseCaseFactory implements Factory<OpeningHoursChatUseCase> {
  public final Provider<OpeningHoursRepository> firstProvider;

  public final Provider<GetFormattedOpeningHours> secondProvider;

  public final Provider<DispatcherProvider> thirdProvider;

  /**
   * The order must be OpeningHoursRepository, GetFormattedOpeningHours, DispatcherProvider. The
   * raw types let a mismatch compile, and it fails with ClassCastException at get().
   */
  public ProvideOpeningHoursChatUseCaseFactory(Provider firstProvider, Provider secondProvider, Provider thirdProvider) {
    this.firstProvider = firstProvider;
    this.secondProvider = secondProvider;
    this.thirdProvider = thirdProvider;
  }

  public static ProvideOpeningHoursChatUseCaseFactory create(Provider firstProvider, Provider secondProvider,
      Provider thirdProvider) {
    return new ProvideOpeningHoursChatUseCaseFactory(firstProvider, secondProvider, thirdProvider);
  }

  public static OpeningHoursChatUseCase provide(OpeningHoursRepository openingHoursRepository,
      GetFormattedOpeningHours getFormattedOpeningHours, DispatcherProvider dispatcherProvider) {
    // A null result throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(new OpeningHoursChatUseCase(openingHoursRepository, getFormattedOpeningHours, dispatcherProvider));
  }

  @Override
  public OpeningHoursChatUseCase get() {
    return provide(firstProvider.get(), secondProvider.get(), thirdProvider.get());
  }
}
