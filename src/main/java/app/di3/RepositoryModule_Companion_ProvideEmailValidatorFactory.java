/*
 * Produces a ValidateEmailInteractor by resolving a DispatcherProvider and passing it to the held
 * InteractorModule's provideEmailValidator.
 */
package app.di3;

import dagger.internal.Factory;
import app.common3.DispatcherProvider;
import validation.ValidateEmailInteractor;

import javax.inject.Provider;

/**
 * Factory for ValidateEmailInteractor, produced by the held InteractorModule. Its only
 * Provider-supplied input is the dispatcher.
 */
public final class RepositoryModule_Companion_ProvideEmailValidatorFactory implements Factory<ValidateEmailInteractor> {
  /**
   * Held as an object rather than a Provider, so the same module handles every call.
   */
  public final InteractorModule interactorModule;

  public final Provider<DispatcherProvider> dispatcherProviderProvider;

  public RepositoryModule_Companion_ProvideEmailValidatorFactory(
      InteractorModule interactorModule, Provider<DispatcherProvider> dispatcherProviderProvider) {
    this.interactorModule = interactorModule;
    this.dispatcherProviderProvider = dispatcherProviderProvider;
  }

  @Override
  public ValidateEmailInteractor get() {
    // The dispatcher is resolved again on each call; this factory caches nothing.
    return provideEmailValidator(interactorModule, dispatcherProviderProvider.get());
  }

  /**
   * Equivalent to the constructor; no module method runs here.
   */
  public static RepositoryModule_Companion_ProvideEmailValidatorFactory create(
      InteractorModule interactorModule, Provider<DispatcherProvider> dispatcherProviderProvider) {
    return new RepositoryModule_Companion_ProvideEmailValidatorFactory(interactorModule, dispatcherProviderProvider);
  }

  public static ValidateEmailInteractor provideEmailValidator(
      InteractorModule interactorModule, DispatcherProvider dispatcherProvider) {
    // The module's result passes through unchanged unless it is null, which raises
    // NullPointerException.
    return dagger.internal.Preconditions.checkNotNullFromProvides(interactorModule.provideEmailValidator(dispatcherProvider));
  }
}
