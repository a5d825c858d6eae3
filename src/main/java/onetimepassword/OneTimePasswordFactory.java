/*
 * Builds OneTimePasswordViewModel objects for Dagger from eight dependencies: two countdown use
 * cases, a message use case, a PIN-fetching interactor, a trigger use case, two reset use cases
 * and a SafeLauncher. The constructor or create() keeps one provider per dependency. Each get()
 * resolves every provider at call time, in declaration order, and hands the values to newInstance.
 * newInstance passes them in the same order to the view model constructor. Nothing is cached, so
 * every get() returns a new view model.
 */
package onetimepassword;

import javax.inject.Provider;

import app.dashboard.di.CountdownUseCase;
import app.dashboard.di.OneTimePasswordCountdownUseCase;
import app.dashboard.di.OneTimePasswordMessageUseCase;
import app.dashboard.di.OneTimePasswordResetUseCase;
import app.dashboard.di.ResetOneTimePasswordUseCase;
import app.dashboard.di.TriggerOneTimePasswordUseCase;
import app.factories.SafeLauncher;
import com.mivania.usermgmt.features.onetimepassword.OneTimePasswordViewModel;
import features.otp.FetchOtpPinInteractor;

public final class OneTimePasswordFactory implements dagger.internal.Factory<OneTimePasswordViewModel> {
  /**
   * CountdownUseCase here and OneTimePasswordCountdownUseCase below are separate dependencies,
   * each with its own provider and constructor position; the same holds for the two reset use
   * cases.
   */
  public final Provider<CountdownUseCase> countdownUseCaseProvider;
  public final Provider<OneTimePasswordMessageUseCase> oneTimePasswordMessageUseCaseProvider;
  public final Provider<FetchOtpPinInteractor> fetchOtpPinInteractorProvider;
  public final Provider<TriggerOneTimePasswordUseCase> triggerOneTimePasswordUseCaseProvider;
  public final Provider<OneTimePasswordCountdownUseCase> oneTimePasswordCountdownUseCaseProvider;
  public final Provider<OneTimePasswordResetUseCase> oneTimePasswordResetUseCaseProvider;
  public final Provider<ResetOneTimePasswordUseCase> resetOneTimePasswordUseCaseProvider;
  /**
   * Supplies the SafeLauncher passed last to the view model constructor.
   */
  public final Provider<SafeLauncher> safeLauncherProvider;

  /**
   * Stores the providers without calling them; no dependency is resolved until get() runs.
   */
  public OneTimePasswordFactory(Provider<CountdownUseCase> countdownUseCaseProvider,
      Provider<OneTimePasswordMessageUseCase> oneTimePasswordMessageUseCaseProvider, Provider<FetchOtpPinInteractor> fetchOtpPinInteractorProvider,
      Provider<TriggerOneTimePasswordUseCase> triggerOneTimePasswordUseCaseProvider,
      Provider<OneTimePasswordCountdownUseCase> oneTimePasswordCountdownUseCaseProvider,
      Provider<OneTimePasswordResetUseCase> oneTimePasswordResetUseCaseProvider,
      Provider<ResetOneTimePasswordUseCase> resetOneTimePasswordUseCaseProvider, Provider<SafeLauncher> safeLauncherProvider) {
    this.countdownUseCaseProvider = countdownUseCaseProvider;
    this.oneTimePasswordMessageUseCaseProvider = oneTimePasswordMessageUseCaseProvider;
    this.fetchOtpPinInteractorProvider = fetchOtpPinInteractorProvider;
    this.triggerOneTimePasswordUseCaseProvider = triggerOneTimePasswordUseCaseProvider;
    this.oneTimePasswordCountdownUseCaseProvider = oneTimePasswordCountdownUseCaseProvider;
    this.oneTimePasswordResetUseCaseProvider = oneTimePasswordResetUseCaseProvider;
    this.resetOneTimePasswordUseCaseProvider = resetOneTimePasswordUseCaseProvider;
    this.safeLauncherProvider = safeLauncherProvider;
  }

  /**
   * Same as the constructor, offered as a static entry point for wiring code.
   */
  public static OneTimePasswordFactory create(Provider<CountdownUseCase> countdownUseCaseProvider,
      Provider<OneTimePasswordMessageUseCase> oneTimePasswordMessageUseCaseProvider, Provider<FetchOtpPinInteractor> fetchOtpPinInteractorProvider,
      Provider<TriggerOneTimePasswordUseCase> triggerOneTimePasswordUseCaseProvider,
      Provider<OneTimePasswordCountdownUseCase> oneTimePasswordCountdownUseCaseProvider,
      Provider<OneTimePasswordResetUseCase> oneTimePasswordResetUseCaseProvider,
      Provider<ResetOneTimePasswordUseCase> resetOneTimePasswordUseCaseProvider, Provider<SafeLauncher> safeLauncherProvider) {
    return new OneTimePasswordFactory(countdownUseCaseProvider, oneTimePasswordMessageUseCaseProvider, fetchOtpPinInteractorProvider, triggerOneTimePasswordUseCaseProvider, oneTimePasswordCountdownUseCaseProvider,
        oneTimePasswordResetUseCaseProvider, resetOneTimePasswordUseCaseProvider, safeLauncherProvider);
  }

  /**
   * Parameters follow the view model constructor position by position. A change there needs
   * matching changes here, in get(), and in the fields and constructors above.
   */
  public static OneTimePasswordViewModel newInstance(CountdownUseCase countdownUseCase,
      OneTimePasswordMessageUseCase oneTimePasswordMessageUseCase,
      FetchOtpPinInteractor fetchOtpPinInteractor,
      TriggerOneTimePasswordUseCase triggerOneTimePasswordUseCase,
      OneTimePasswordCountdownUseCase oneTimePasswordCountdownUseCase,
      OneTimePasswordResetUseCase oneTimePasswordResetUseCase,
      ResetOneTimePasswordUseCase resetOneTimePasswordUseCase, SafeLauncher safeLauncher) {
    return new OneTimePasswordViewModel(countdownUseCase, oneTimePasswordMessageUseCase,
        fetchOtpPinInteractor, triggerOneTimePasswordUseCase, oneTimePasswordCountdownUseCase,
        oneTimePasswordResetUseCase, resetOneTimePasswordUseCase, safeLauncher);
  }

  @Override
  public OneTimePasswordViewModel get() {
    // Java evaluates these arguments left to right, so countdownUseCaseProvider is queried first
    // and safeLauncherProvider last. If one provider throws, later ones are not queried and no
    // view model is created.
    return newInstance(countdownUseCaseProvider.get(), oneTimePasswordMessageUseCaseProvider.get(),
        fetchOtpPinInteractorProvider.get(), triggerOneTimePasswordUseCaseProvider.get(),
        oneTimePasswordCountdownUseCaseProvider.get(), oneTimePasswordResetUseCaseProvider.get(),
        resetOneTimePasswordUseCaseProvider.get(), safeLauncherProvider.get());
  }
}
