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

/**
 * Provides a new view model on each get(), asking each of the eight providers once per call.
 */
public final class OneTimePasswordFactory implements dagger.internal.Factory<OneTimePasswordViewModel> {
  public final Provider<CountdownUseCase> countdownUseCaseProvider;
  public final Provider<OneTimePasswordMessageUseCase> oneTimePasswordMessageUseCaseProvider;
  public final Provider<FetchOtpPinInteractor> fetchOtpPinInteractorProvider;
  public final Provider<TriggerOneTimePasswordUseCase> triggerOneTimePasswordUseCaseProvider;
  public final Provider<OneTimePasswordCountdownUseCase> oneTimePasswordCountdownUseCaseProvider;
  public final Provider<OneTimePasswordResetUseCase> oneTimePasswordResetUseCaseProvider;
  public final Provider<ResetOneTimePasswordUseCase> resetOneTimePasswordUseCaseProvider;
  public final Provider<SafeLauncher> safeLauncherProvider;

  /**
   * Only stores the providers. No dependency is resolved until get() is called.
   */
  public OneTimePasswordFactory(Provider<CountdownUseCase> provider,
      Provider<OneTimePasswordMessageUseCase> provider2, Provider<FetchOtpPinInteractor> provider3,
      Provider<TriggerOneTimePasswordUseCase> provider4,
      Provider<OneTimePasswordCountdownUseCase> provider5,
      Provider<OneTimePasswordResetUseCase> provider6,
      Provider<ResetOneTimePasswordUseCase> provider7, Provider<SafeLauncher> provider8) {
    countdownUseCaseProvider = provider;
    oneTimePasswordMessageUseCaseProvider = provider2;
    fetchOtpPinInteractorProvider = provider3;
    triggerOneTimePasswordUseCaseProvider = provider4;
    oneTimePasswordCountdownUseCaseProvider = provider5;
    oneTimePasswordResetUseCaseProvider = provider6;
    resetOneTimePasswordUseCaseProvider = provider7;
    safeLauncherProvider = provider8;
  }

  public static OneTimePasswordFactory create(Provider<CountdownUseCase> provider,
      Provider<OneTimePasswordMessageUseCase> provider2, Provider<FetchOtpPinInteractor> provider3,
      Provider<TriggerOneTimePasswordUseCase> provider4,
      Provider<OneTimePasswordCountdownUseCase> provider5,
      Provider<OneTimePasswordResetUseCase> provider6,
      Provider<ResetOneTimePasswordUseCase> provider7, Provider<SafeLauncher> provider8) {
    return new OneTimePasswordFactory(provider, provider2, provider3, provider4, provider5,
        provider6, provider7, provider8);
  }

  /**
   * Parameter order mirrors the view model constructor. The two countdown use cases and the two
   * reset use cases have similar names, but they are distinct types, so swapping them fails to
   * compile rather than wiring them up wrongly.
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
    // Provider calls run left to right as written, so any side effects of building one dependency
    // happen before the next one is requested.
    return newInstance(countdownUseCaseProvider.get(), oneTimePasswordMessageUseCaseProvider.get(),
        fetchOtpPinInteractorProvider.get(), triggerOneTimePasswordUseCaseProvider.get(),
        oneTimePasswordCountdownUseCaseProvider.get(), oneTimePasswordResetUseCaseProvider.get(),
        resetOneTimePasswordUseCaseProvider.get(), safeLauncherProvider.get());
  }
}
