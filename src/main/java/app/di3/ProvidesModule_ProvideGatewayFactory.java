package app.di3;

import app.usecase.ForceEligibilitiesUpdateUseCase;
import app.usecase.SetPersonFlagUseCase;
import dagger.internal.Factory;
import app.common3.DispatcherProvider;

import javax.inject.Provider;

/**
 * Factory for ForceEligibilitiesUpdateUseCase through provideGateway. It is built from
 * SetPersonFlagUseCase and a dispatcher.
 */
public final class ProvidesModule_ProvideGatewayFactory implements Factory<ForceEligibilitiesUpdateUseCase> {
  public final Provider<SetPersonFlagUseCase> firstProvider;

  public final Provider<DispatcherProvider> secondProvider;

  public ProvidesModule_ProvideGatewayFactory(Provider<SetPersonFlagUseCase> firstProvider,
      Provider<DispatcherProvider> secondProvider) {
    this.firstProvider = firstProvider;
    this.secondProvider = secondProvider;
  }

  @Override
  public ForceEligibilitiesUpdateUseCase get() {
    // Each call resolves the flag use case and then the dispatcher. No instance is held between
    // calls.
    return provideGateway(firstProvider.get(), secondProvider.get());
  }

  public static ProvidesModule_ProvideGatewayFactory create(
      Provider<SetPersonFlagUseCase> firstProvider, Provider<DispatcherProvider> secondProvider) {
    return new ProvidesModule_ProvideGatewayFactory(firstProvider, secondProvider);
  }

  public static ForceEligibilitiesUpdateUseCase provideGateway(SetPersonFlagUseCase first,
      DispatcherProvider second) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(new ForceEligibilitiesUpdateUseCase(first, second));
  }
}
