/*
 * Supplies a ForceEligibilitiesUpdateUseCase by taking a SetPersonFlagUseCase and a
 * DispatcherProvider from their providers and passing both to the use case's constructor. No
 * module takes part, and the static provideGateway does the construction, so the same step can run
 * without a factory instance.
 */
package app.di3;

import app.common3.DispatcherProvider;
import app.usecase.ForceEligibilitiesUpdateUseCase;
import app.usecase.SetPersonFlagUseCase;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Supplies the ForceEligibilitiesUpdateUseCase over the person-flag use case.
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class GatewayFactory implements Factory<ForceEligibilitiesUpdateUseCase> {
  public final Provider<SetPersonFlagUseCase> setPersonFlagUseCaseProvider;

  public final Provider<DispatcherProvider> dispatcherProviderProvider;

  public GatewayFactory(Provider<SetPersonFlagUseCase> setPersonFlagUseCaseProvider, Provider<DispatcherProvider> dispatcherProviderProvider) {
    this.setPersonFlagUseCaseProvider = setPersonFlagUseCaseProvider;
    this.dispatcherProviderProvider = dispatcherProviderProvider;
  }

  @Override
  public ForceEligibilitiesUpdateUseCase get() {
    // Both dependencies are resolved on each get call, in the order the constructor takes them;
    // whether they are new objects depends on their own bindings.
    return provideGateway(setPersonFlagUseCaseProvider.get(), dispatcherProviderProvider.get());
  }

  public static GatewayFactory create(Provider<SetPersonFlagUseCase> setPersonFlagUseCaseProvider, Provider<DispatcherProvider> dispatcherProviderProvider) {
    return new GatewayFactory(setPersonFlagUseCaseProvider, dispatcherProviderProvider);
  }

  public static ForceEligibilitiesUpdateUseCase provideGateway(SetPersonFlagUseCase setPersonFlagUseCase, DispatcherProvider dispatcherProvider) {
    // checkNotNullFromProvides throws a NullPointerException on a null value, though a constructor
    // call cannot return null here.
    return Preconditions.checkNotNullFromProvides(new ForceEligibilitiesUpdateUseCase(setPersonFlagUseCase, dispatcherProvider));
  }
}
