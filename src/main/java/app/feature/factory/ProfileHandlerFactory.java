/*
 * Supplies a GetPartnerGuideUseCase by combining partner details, static resources and dispatchers
 * taken from three providers. get pulls each dependency and passes them through newInstance, so
 * the construction logic lives in one static method that callers can use with or without
 * providers.
 */
package app.feature.factory;

import resources.StaticResProvider;
import app.common3.DispatcherProvider;
import app.domain.meldavex.GetMeldavexPartnersDetails;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class ProfileHandlerFactory implements Factory<GetPartnerGuideUseCase> {

  public final Provider<GetMeldavexPartnersDetails> firstProvider;

  public final Provider<StaticResProvider> secondProvider;

  public final Provider<DispatcherProvider> thirdProvider;

  public ProfileHandlerFactory(Provider<GetMeldavexPartnersDetails> firstProvider,
      Provider<StaticResProvider> secondProvider, Provider<DispatcherProvider> thirdProvider) {
    this.firstProvider = firstProvider;
    this.secondProvider = secondProvider;
    this.thirdProvider = thirdProvider;
  }

  /**
   * Produces a separate use case on each call, querying the partner-details provider first and the
   * dispatcher provider last.
   */
  @Override
  public GetPartnerGuideUseCase get() {
    return newInstance(firstProvider.get(), secondProvider.get(), thirdProvider.get());
  }

  public static ProfileHandlerFactory create(Provider<GetMeldavexPartnersDetails> firstProvider,
      Provider<StaticResProvider> secondProvider, Provider<DispatcherProvider> thirdProvider) {
    return new ProfileHandlerFactory(firstProvider, secondProvider, thirdProvider);
  }

  /**
   * Argument order follows the GetPartnerGuideUseCase constructor: partner details, then
   * resources, then dispatchers.
   */
  public static GetPartnerGuideUseCase newInstance(GetMeldavexPartnersDetails getMeldavexPartnersDetails,
      StaticResProvider staticResProvider, DispatcherProvider dispatcherProvider) {
    return new GetPartnerGuideUseCase(getMeldavexPartnersDetails, staticResProvider, dispatcherProvider);
  }
}
