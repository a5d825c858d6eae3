/*
 * Dagger factory that builds a OneTimePasswordMessageUseCase through
 * FactoryModule.INSTANCE.provideSendOneTimePassword. It holds four providers: GetPersonInteractor,
 * PhoneNumberFormatter, TriggerOneTimePasswordUseCase and DispatcherProvider. None is resolved
 * when the factory is created. Each get() resolves all four, passes them on in that order, and
 * returns the module's result after a null check. Because nothing is stored, two get() calls can
 * return different instances.
 */
package app.injection;

import app.dashboard.di.OneTimePasswordMessageUseCase;
import app.dashboard.di.TriggerOneTimePasswordUseCase;
import app.common3.DispatcherProvider;
import javax.inject.Provider;
import app.person2.GetPersonInteractor;
import app.support.PhoneNumberFormatter;

public final class PaymentRepositoryFactory implements dagger.internal.Factory {
  public final Provider<GetPersonInteractor> ledgerProvider;

  public final Provider<PhoneNumberFormatter> accountProvider;

  public final Provider<TriggerOneTimePasswordUseCase> gatewayProvider;

  public final Provider<DispatcherProvider> clientProvider;

  /**
   * Only keeps references; no provider is called until get(), so creating the factory has no side
   * effects on the dependencies.
   */
  public PaymentRepositoryFactory(Provider<GetPersonInteractor> ledgerProvider,
      Provider<PhoneNumberFormatter> accountProvider,
      Provider<TriggerOneTimePasswordUseCase> gatewayProvider,
      Provider<DispatcherProvider> clientProvider) {
    this.ledgerProvider = ledgerProvider;
    this.accountProvider = accountProvider;
    this.gatewayProvider = gatewayProvider;
    this.clientProvider = clientProvider;
  }

  public static PaymentRepositoryFactory create(
      Provider<GetPersonInteractor> ledgerProvider, Provider<PhoneNumberFormatter> accountProvider,
      Provider<TriggerOneTimePasswordUseCase> gatewayProvider,
      Provider<DispatcherProvider> clientProvider) {
    return new PaymentRepositoryFactory(ledgerProvider, accountProvider, gatewayProvider, clientProvider);
  }

  public static OneTimePasswordMessageUseCase provideInstance(GetPersonInteractor ledger,
      PhoneNumberFormatter account, TriggerOneTimePasswordUseCase gateway,
      DispatcherProvider client) {
    // A NullPointerException is thrown instead of returning null if the module method yields null.
    return dagger.internal.Preconditions.checkNotNullFromProvides(FactoryModule.INSTANCE.provideSendOneTimePassword(ledger, account, gateway, client));
  }

  @Override
  public OneTimePasswordMessageUseCase get() {
    // Each provider is called exactly once per get(), in field order.
    return provideInstance(ledgerProvider.get(), accountProvider.get(), gatewayProvider.get(), clientProvider.get());
  }
}
