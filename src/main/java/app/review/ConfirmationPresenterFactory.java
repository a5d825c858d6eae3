/*
 * Builds a RateAppConfirmationViewModel from a cooldown check, a device-info use case and a
 * launcher. get() resolves all three providers on each call and passes them through the static
 * newPresenter in constructor order. Nothing is cached, so each get() yields a separate view
 * model; whether the dependencies are shared depends on how their providers are scoped.
 */
package app.review;

import app.cleanup.FeedbackDeviceInfoUseCase;
import app.factories.SafeLauncher;
import app.usecase.CooldownCheckUseCase;

import com.mivania.tordetor.subfeature.confirmation.RateAppConfirmationViewModel;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class ConfirmationPresenterFactory implements Factory<RateAppConfirmationViewModel> {
  /**
   * Field names are generic: scopeProvider yields the cooldown check and eventsProvider the
   * device-info use case.
   */
  public final Provider<CooldownCheckUseCase> scopeProvider;

  public final Provider<FeedbackDeviceInfoUseCase> eventsProvider;

  public final Provider<SafeLauncher> dispatcherProvider;

  public ConfirmationPresenterFactory(Provider<CooldownCheckUseCase> scopeProvider,
      Provider<FeedbackDeviceInfoUseCase> eventsProvider,
      Provider<SafeLauncher> dispatcherProvider) {
    this.scopeProvider = scopeProvider;
    this.eventsProvider = eventsProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  public static ConfirmationPresenterFactory create(
      Provider<CooldownCheckUseCase> scopeProvider,
      Provider<FeedbackDeviceInfoUseCase> eventsProvider,
      Provider<SafeLauncher> dispatcherProvider) {
    return new ConfirmationPresenterFactory(scopeProvider, eventsProvider, dispatcherProvider);
  }

  public static RateAppConfirmationViewModel newPresenter(CooldownCheckUseCase scope,
      FeedbackDeviceInfoUseCase events, SafeLauncher dispatcher) {
    return new RateAppConfirmationViewModel(scope, events, dispatcher);
  }

  @Override
  public RateAppConfirmationViewModel get() {
    return newPresenter(scopeProvider.get(), eventsProvider.get(), dispatcherProvider.get());
  }
}
