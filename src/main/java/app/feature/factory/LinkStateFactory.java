/*
 * Supplies a SubmitMeldavexIdUseCase by drawing one value from each of four providers and
 * forwarding them through newInstance to the use case constructor. The factory holds only the
 * provider references, so it keeps no state between calls, and each get produces a separate use
 * case object.
 */
package app.feature.factory;

import app.common3.DispatcherProvider;
import app.meldavex.api.MeldavexHeroApi;
import app.profile.GetBasicUserInfoInteractor;
import app.usecase.SetPersonFlagUseCase;

import javax.inject.Provider;

import dagger.internal.Factory;

/**
 * Builds SubmitMeldavexIdUseCase from four providers: hero API, user info, person-flag setter and
 * dispatchers, in that order.
 */
public final class LinkStateFactory implements Factory<SubmitMeldavexIdUseCase> {

  public final Provider<MeldavexHeroApi> firstProvider;

  public final Provider<GetBasicUserInfoInteractor> secondProvider;

  public final Provider<SetPersonFlagUseCase> thirdProvider;

  public final Provider<DispatcherProvider> fourthProvider;

  public LinkStateFactory(Provider<MeldavexHeroApi> firstProvider,
      Provider<GetBasicUserInfoInteractor> secondProvider,
      Provider<SetPersonFlagUseCase> thirdProvider, Provider<DispatcherProvider> fourthProvider) {
    this.firstProvider = firstProvider;
    this.secondProvider = secondProvider;
    this.thirdProvider = thirdProvider;
    this.fourthProvider = fourthProvider;
  }

  /**
   * Calls the four providers left to right, hero API first and dispatchers last, then constructs a
   * new use case. An exception from any provider stops construction before the later providers
   * run.
   */
  @Override
  public SubmitMeldavexIdUseCase get() {
    return newInstance(firstProvider.get(), secondProvider.get(), thirdProvider.get(), fourthProvider.get());
  }

  /**
   * Returns a new factory wrapping the same four providers, exactly as the constructor would.
   */
  public static LinkStateFactory create(Provider<MeldavexHeroApi> firstProvider,
      Provider<GetBasicUserInfoInteractor> secondProvider,
      Provider<SetPersonFlagUseCase> thirdProvider, Provider<DispatcherProvider> fourthProvider) {
    return new LinkStateFactory(firstProvider, secondProvider, thirdProvider, fourthProvider);
  }

  /**
   * The argument order must match the SubmitMeldavexIdUseCase constructor. Keep create, the
   * constructor fields and this method in the same order.
   */
  public static SubmitMeldavexIdUseCase newInstance(MeldavexHeroApi meldavexHeroApi,
      GetBasicUserInfoInteractor getBasicUserInfoInteractor, SetPersonFlagUseCase setPersonFlagUseCase,
      DispatcherProvider dispatcherProvider) {
    return new SubmitMeldavexIdUseCase(meldavexHeroApi, getBasicUserInfoInteractor, setPersonFlagUseCase, dispatcherProvider);
  }
}
