/*
 * Supplies a SubmitMeldavexUserDataUseCase by pulling one value from each of three held providers
 * and handing them to the use case constructor through newInstance. The providers are stored once
 * at construction in final fields, so a factory always draws from the same sources.
 */
package app.feature.factory;

import app.common3.DispatcherProvider;
import app.meldavex.api.AccountApi;
import app.profile.GetBasicUserInfoInteractor;

import javax.inject.Provider;

import dagger.internal.Factory;

/**
 * Builds a SubmitMeldavexUserDataUseCase. The providers map in order to user info, account API and
 * dispatchers.
 */
public final class AccountDetailsFactory implements Factory<SubmitMeldavexUserDataUseCase> {

  public final Provider<GetBasicUserInfoInteractor> firstProvider;

  public final Provider<AccountApi> secondProvider;

  public final Provider<DispatcherProvider> thirdProvider;

  public AccountDetailsFactory(Provider<GetBasicUserInfoInteractor> firstProvider,
      Provider<AccountApi> secondProvider, Provider<DispatcherProvider> thirdProvider) {
    this.firstProvider = firstProvider;
    this.secondProvider = secondProvider;
    this.thirdProvider = thirdProvider;
  }

  /**
   * Builds a new use case on every call. Java evaluates the arguments left to right, so the
   * user-info provider is asked first and the dispatcher provider last.
   */
  @Override
  public SubmitMeldavexUserDataUseCase get() {
    return newInstance(firstProvider.get(), secondProvider.get(), thirdProvider.get());
  }

  public static AccountDetailsFactory create(Provider<GetBasicUserInfoInteractor> firstProvider,
      Provider<AccountApi> secondProvider, Provider<DispatcherProvider> thirdProvider) {
    return new AccountDetailsFactory(firstProvider, secondProvider, thirdProvider);
  }

  public static SubmitMeldavexUserDataUseCase newInstance(
      GetBasicUserInfoInteractor getBasicUserInfoInteractor, AccountApi accountApi,
      DispatcherProvider dispatcherProvider) {
    return new SubmitMeldavexUserDataUseCase(getBasicUserInfoInteractor, accountApi, dispatcherProvider);
  }
}
