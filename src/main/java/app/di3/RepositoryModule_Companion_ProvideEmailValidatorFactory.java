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
  public final InteractorModule repositoryModule;

  public final Provider<DispatcherProvider> firstProvider;

  public RepositoryModule_Companion_ProvideEmailValidatorFactory(
      InteractorModule repositoryModule, Provider<DispatcherProvider> firstProvider) {
    this.repositoryModule = repositoryModule;
    this.firstProvider = firstProvider;
  }

  @Override
  public ValidateEmailInteractor get() {
    // The module is reused as is, while the dispatcher is fetched anew on each call.
    return provideEmailValidator(repositoryModule, firstProvider.get());
  }

  public static RepositoryModule_Companion_ProvideEmailValidatorFactory create(
      InteractorModule repositoryModule, Provider<DispatcherProvider> firstProvider) {
    return new RepositoryModule_Companion_ProvideEmailValidatorFactory(repositoryModule, firstProvider);
  }

  public static ValidateEmailInteractor provideEmailValidator(
      InteractorModule repositoryModule, DispatcherProvider first) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(repositoryModule.provideEmailValidator(first));
  }
}
