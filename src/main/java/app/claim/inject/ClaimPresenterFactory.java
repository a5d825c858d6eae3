/*
 * Wires the claims screen's view model. get() resolves the four stored providers and hands them,
 * in constructor order, to the static newPresenter, which callers can also use directly when they
 * already hold the dependencies. No instance is cached, so whether dependencies are shared depends
 * on how the providers are scoped.
 */
package app.claim.inject;

import app.domain.meldavex.RedeemVoucherSaver;
import app.factories.SafeLauncher;
import app.feature.factory.GetRemoteConfigValueUseCase;
import app.feature.factory.SubmitMeldavexUserDataUseCase;

import javax.inject.Provider;

import dagger.internal.Factory;

/**
 * Creates a new MeldavexClaimsViewModel per get(), pulling each of the four dependencies from its
 * provider at that moment.
 */
public final class ClaimPresenterFactory implements Factory<MeldavexClaimsViewModel> {
  /**
   * Despite its name, this provider yields the remote-config use case; the other three fields also
   * carry generic names, so match them by type.
   */
  public final Provider<GetRemoteConfigValueUseCase> sourceProvider;

  public final Provider<SubmitMeldavexUserDataUseCase> mapperProvider;

  public final Provider<RedeemVoucherSaver> managerProvider;

  public final Provider<SafeLauncher> dispatcherProvider;

  public ClaimPresenterFactory(Provider<GetRemoteConfigValueUseCase> sourceProvider,
      Provider<SubmitMeldavexUserDataUseCase> mapperProvider,
      Provider<RedeemVoucherSaver> managerProvider,
      Provider<SafeLauncher> dispatcherProvider) {
    this.sourceProvider = sourceProvider;
    this.mapperProvider = mapperProvider;
    this.managerProvider = managerProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  /**
   * Static entry point equivalent to the constructor; nothing is checked for null here, so a null
   * provider only fails later, when get() calls it.
   */
  public static ClaimPresenterFactory create(
      Provider<GetRemoteConfigValueUseCase> sourceProvider,
      Provider<SubmitMeldavexUserDataUseCase> mapperProvider,
      Provider<RedeemVoucherSaver> managerProvider,
      Provider<SafeLauncher> dispatcherProvider) {
    return new ClaimPresenterFactory(sourceProvider, mapperProvider, managerProvider, dispatcherProvider);
  }

  /**
   * Argument order must match the MeldavexClaimsViewModel constructor: remote config, submit use
   * case, voucher saver, launcher.
   */
  public static MeldavexClaimsViewModel newPresenter(GetRemoteConfigValueUseCase source,
      SubmitMeldavexUserDataUseCase mapper, RedeemVoucherSaver manager,
      SafeLauncher dispatcher) {
    return new MeldavexClaimsViewModel(source, mapper, manager, dispatcher);
  }

  @Override
  public MeldavexClaimsViewModel get() {
    return newPresenter(sourceProvider.get(), mapperProvider.get(), managerProvider.get(), dispatcherProvider.get());
  }
}
