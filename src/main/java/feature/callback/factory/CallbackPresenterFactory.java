package feature.callback.factory;

import app.feature.factory.SubmitMeldavexUserDataUseCase;
import app.domain.meldavex.ListMeldavexPartners;
import app.common3.DispatcherProvider;

import javax.inject.Provider;

import dagger.internal.Factory;

/**
 * Field names do not match their types. The timer provider supplies SubmitMeldavexUserDataUseCase,
 * the gateway provider supplies ListMeldavexPartners, and the analytics provider supplies
 * DispatcherProvider.
 */
public final class CallbackPresenterFactory implements Factory {
  public final Provider<SubmitMeldavexUserDataUseCase> timerProvider;

  public final Provider<ListMeldavexPartners> gatewayProvider;

  public final Provider<DispatcherProvider> analyticsProvider;

  public CallbackPresenterFactory(Provider<SubmitMeldavexUserDataUseCase> timerProvider,
      Provider<ListMeldavexPartners> gatewayProvider,
      Provider<DispatcherProvider> analyticsProvider) {
    this.timerProvider = timerProvider;
    this.gatewayProvider = gatewayProvider;
    this.analyticsProvider = analyticsProvider;
  }

  public static CallbackPresenterFactory create(Provider<SubmitMeldavexUserDataUseCase> timerProvider,
      Provider<ListMeldavexPartners> gatewayProvider,
      Provider<DispatcherProvider> analyticsProvider) {
    return new CallbackPresenterFactory(timerProvider, gatewayProvider, analyticsProvider);
  }

  /**
   * Arguments pass positionally to RewardPartnersAndAmountUseCase in this order: submit use case,
   * partner list, dispatcher provider.
   */
  public static RewardPartnersAndAmountUseCase newInstance(SubmitMeldavexUserDataUseCase timer,
      ListMeldavexPartners gateway, DispatcherProvider analytics) {
    return new RewardPartnersAndAmountUseCase(gateway, timer, analytics);
  }

  @Override
  public RewardPartnersAndAmountUseCase get() {
    return newInstance(timerProvider.get(), gatewayProvider.get(), analyticsProvider.get());
  }
}
