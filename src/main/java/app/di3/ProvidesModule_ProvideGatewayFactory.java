/*
 * Builds a ForceEligibilitiesUpdateUseCase from a SetPersonFlagUseCase and a DispatcherProvider.
 * The inputs are held as providers and resolved only when get runs, so the factory can be created
 * before either input has been resolved.
 */
package app.di3;

import app.usecase.ForceEligibilitiesUpdateUseCase;
import app.usecase.SetPersonFlagUseCase;
import dagger.internal.Factory;
import app.common3.DispatcherProvider;

import javax.inject.Provider;

public final class ProvidesModule_ProvideGatewayFactory implements Factory<ForceEligibilitiesUpdateUseCase> {
  public final Provider<SetPersonFlagUseCase> setPersonFlagUseCaseProvider;

  public final Provider<DispatcherProvider> dispatcherProviderProvider;

  public ProvidesModule_ProvideGatewayFactory(Provider<SetPersonFlagUseCase> setPersonFlagUseCaseProvider,
      Provider<DispatcherProvider> dispatcherProviderProvider) {
    this.setPersonFlagUseCaseProvider = setPersonFlagUseCaseProvider;
    this.dispatcherProviderProvider = dispatcherProviderProvider;
  }

  @Override
  public ForceEligibilitiesUpdateUseCase get() {
    // SetPersonFlagUseCase is resolved first, and every call yields a separate use case.
    return provideGateway(setPersonFlagUseCaseProvider.get(), dispatcherProviderProvider.get());
  }

  /**
   * Equivalent to the constructor.
   */
  public static ProvidesModule_ProvideGatewayFactory create(
      Provider<SetPersonFlagUseCase> setPersonFlagUseCaseProvider, Provider<DispatcherProvider> dispatcherProviderProvider) {
    return new ProvidesModule_ProvideGatewayFactory(setPersonFlagUseCaseProvider, dispatcherProviderProvider);
  }

  /**
   * Usable without a factory when both inputs are already at hand; the null check passes for any
   * constructor result.
   */
  public static ForceEligibilitiesUpdateUseCase provideGateway(SetPersonFlagUseCase setPersonFlagUseCase,
      DispatcherProvider dispatcherProvider) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(new ForceEligibilitiesUpdateUseCase(setPersonFlagUseCase, dispatcherProvider));
  }
}
