/*
 * Dagger factory that assembles a RewardPartnersAndAmountUseCase from a submit-user-data use case,
 * a partner list source and a DispatcherProvider. get() fetches all three from their providers on
 * each call and passes them to newInstance. newInstance then forwards them to the constructor in a
 * different order.
 */
package feature.callback.factory;

import app.feature.factory.SubmitMeldavexUserDataUseCase;
import app.domain.meldavex.ListMeldavexPartners;
import app.common3.DispatcherProvider;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class CallbackPresenterFactory implements Factory {
  public final Provider<SubmitMeldavexUserDataUseCase> submitMeldavexUserDataUseCaseProvider;

  public final Provider<ListMeldavexPartners> listMeldavexPartnersProvider;

  /**
   * Holds a provider of a DispatcherProvider, which is why the suffix appears twice.
   */
  public final Provider<DispatcherProvider> dispatcherProviderProvider;

  public CallbackPresenterFactory(Provider<SubmitMeldavexUserDataUseCase> submitMeldavexUserDataUseCaseProvider,
      Provider<ListMeldavexPartners> listMeldavexPartnersProvider,
      Provider<DispatcherProvider> dispatcherProviderProvider) {
    this.submitMeldavexUserDataUseCaseProvider = submitMeldavexUserDataUseCaseProvider;
    this.listMeldavexPartnersProvider = listMeldavexPartnersProvider;
    this.dispatcherProviderProvider = dispatcherProviderProvider;
  }

  public static CallbackPresenterFactory create(Provider<SubmitMeldavexUserDataUseCase> submitMeldavexUserDataUseCaseProvider,
      Provider<ListMeldavexPartners> listMeldavexPartnersProvider,
      Provider<DispatcherProvider> dispatcherProviderProvider) {
    return new CallbackPresenterFactory(submitMeldavexUserDataUseCaseProvider, listMeldavexPartnersProvider, dispatcherProviderProvider);
  }

  public static RewardPartnersAndAmountUseCase newInstance(SubmitMeldavexUserDataUseCase submitMeldavexUserDataUseCase,
      ListMeldavexPartners listMeldavexPartners, DispatcherProvider dispatcherProvider) {
    // The constructor takes the partner list first and the submit use case second, the reverse of
    // newInstance's own parameters. The two types differ, so swapping them here would not compile,
    // but the two orders must be kept distinct when either signature is edited.
    return new RewardPartnersAndAmountUseCase(listMeldavexPartners, submitMeldavexUserDataUseCase, dispatcherProvider);
  }

  @Override
  public RewardPartnersAndAmountUseCase get() {
    // The arguments follow newInstance's parameter order, not the constructor's.
    return newInstance(submitMeldavexUserDataUseCaseProvider.get(), listMeldavexPartnersProvider.get(), dispatcherProviderProvider.get());
  }
}
