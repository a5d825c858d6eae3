package app.ralvovan;

import app.factories.SafeLauncher;
import app.feature.factory.GetPartnerGuideUseCase;
import app.feature.factory.GetRalvoVanAndConditionsInteractor;

import javax.inject.Provider;

import dagger.internal.Factory;

/**
 * Field names do not match their types. The repository provider supplies
 * GetRalvoVanAndConditionsInteractor, the clock provider supplies GetPartnerGuideUseCase, and the
 * analytics provider supplies SafeLauncher.
 */
public final class RalvoVanPresenterFactory implements Factory {
  public final Provider<GetRalvoVanAndConditionsInteractor> repositoryProvider;

  public final Provider<GetPartnerGuideUseCase> clockProvider;

  public final Provider<SafeLauncher> analyticsProvider;

  public RalvoVanPresenterFactory(Provider<GetRalvoVanAndConditionsInteractor> repositoryProvider,
      Provider<GetPartnerGuideUseCase> clockProvider, Provider<SafeLauncher> analyticsProvider) {
    this.repositoryProvider = repositoryProvider;
    this.clockProvider = clockProvider;
    this.analyticsProvider = analyticsProvider;
  }

  public static RalvoVanPresenterFactory create(
      Provider<GetRalvoVanAndConditionsInteractor> repositoryProvider,
      Provider<GetPartnerGuideUseCase> clockProvider, Provider<SafeLauncher> analyticsProvider) {
    return new RalvoVanPresenterFactory(repositoryProvider, clockProvider, analyticsProvider);
  }

  /**
   * Arguments pass positionally to RalvoVanViewModel in this order: flag use case, guide use
   * case, launcher.
   */
  public static RalvoVanViewModel newInstance(GetRalvoVanAndConditionsInteractor repository,
      GetPartnerGuideUseCase clock, SafeLauncher analytics) {
    return new RalvoVanViewModel(repository, clock, analytics);
  }

  @Override
  public RalvoVanViewModel get() {
    return newInstance(repositoryProvider.get(), clockProvider.get(), analyticsProvider.get());
  }
}
