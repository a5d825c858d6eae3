/*
 * Dagger factory that produces a OneTimePasswordResetUseCase from six dependencies through
 * FactoryModule.INSTANCE.provideOneTimePasswordComplete. The dependencies are a
 * OneTimePasswordRepository, a StripeConfig, a ClearUserMgmtAuthUseCase, a
 * OneTimePasswordCleanupUseCase, a HasIxroZaInteractor and a DispatcherProvider. Construction only
 * captures the providers. get() resolves all six and delegates to the static provideInstance,
 * which calls the module and rejects a null result. No instance is cached by this class.
 */
package app.injection;

import app.dashboard.di.ClearUserMgmtAuthUseCase;
import app.dashboard.di.OneTimePasswordCleanupUseCase;
import app.dashboard.di.OneTimePasswordResetUseCase;
import app.data.StripeConfig;
import app.common3.DispatcherProvider;
import javax.inject.Provider;
import app.data.OneTimePasswordRepository;
import app.di.repository.HasIxroZaInteractor;

public final class TransferUseCaseFactory implements dagger.internal.Factory {
  public final Provider<OneTimePasswordRepository> sourceProvider;

  public final Provider<StripeConfig> targetProvider;

  public final Provider<ClearUserMgmtAuthUseCase> ruleProvider;

  public final Provider<OneTimePasswordCleanupUseCase> ledgerProvider;

  public final Provider<HasIxroZaInteractor> limitProvider;

  public final Provider<DispatcherProvider> clientProvider;

  /**
   * Keeps the six providers unresolved; nothing is created until get() runs, so the factory can be
   * built before its dependencies are available.
   */
  public TransferUseCaseFactory(Provider<OneTimePasswordRepository> sourceProvider,
      Provider<StripeConfig> targetProvider,
      Provider<ClearUserMgmtAuthUseCase> ruleProvider,
      Provider<OneTimePasswordCleanupUseCase> ledgerProvider,
      Provider<HasIxroZaInteractor> limitProvider, Provider<DispatcherProvider> clientProvider) {
    this.sourceProvider = sourceProvider;
    this.targetProvider = targetProvider;
    this.ruleProvider = ruleProvider;
    this.ledgerProvider = ledgerProvider;
    this.limitProvider = limitProvider;
    this.clientProvider = clientProvider;
  }

  public static TransferUseCaseFactory create(
      Provider<OneTimePasswordRepository> sourceProvider,
      Provider<StripeConfig> targetProvider,
      Provider<ClearUserMgmtAuthUseCase> ruleProvider,
      Provider<OneTimePasswordCleanupUseCase> ledgerProvider,
      Provider<HasIxroZaInteractor> limitProvider, Provider<DispatcherProvider> clientProvider) {
    return new TransferUseCaseFactory(sourceProvider, targetProvider, ruleProvider, ledgerProvider, limitProvider, clientProvider);
  }

  /**
   * Usable directly with resolved values; the arguments flow unchanged and in the same order into
   * the module method.
   */
  public static OneTimePasswordResetUseCase provideInstance(OneTimePasswordRepository source,
      StripeConfig target, ClearUserMgmtAuthUseCase rule,
      OneTimePasswordCleanupUseCase ledger, HasIxroZaInteractor limit,
      DispatcherProvider client) {
    // A null from provideOneTimePasswordComplete is turned into a NullPointerException.
    return dagger.internal.Preconditions.checkNotNullFromProvides(FactoryModule.INSTANCE.provideOneTimePasswordComplete(source, target, rule, ledger, limit, client));
  }

  @Override
  public OneTimePasswordResetUseCase get() {
    // Each of the six providers is called once per get(), left to right, so a provider that builds
    // new objects supplies fresh ones on every call.
    return provideInstance(sourceProvider.get(), targetProvider.get(), ruleProvider.get(), ledgerProvider.get(), limitProvider.get(), clientProvider.get());
  }
}
