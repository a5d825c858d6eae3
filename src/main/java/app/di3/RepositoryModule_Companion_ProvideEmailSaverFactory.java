/*
 * Produces an EmailFormInteractor by resolving a ValidateEmailInteractor, a
 * SaveUserMgmtTokenUseCase and a DispatcherProvider and passing them to the held
 * InteractorModule's provideEmailSaver. ValidateEmailInteractor is the type
 * RepositoryModule_Companion_ProvideEmailValidatorFactory supplies, and SaveUserMgmtTokenUseCase
 * is the type ProvidesModule_ProvideExporterFactory builds. Nothing is resolved until get.
 */
package app.di3;

import app.usecase.SaveUserMgmtTokenUseCase;
import dagger.internal.Factory;
import app.common3.DispatcherProvider;
import app.email.EmailFormInteractor;
import validation.ValidateEmailInteractor;

import javax.inject.Provider;

/**
 * Factory for EmailFormInteractor, built by the held InteractorModule from ValidateEmailInteractor
 * and SaveUserMgmtTokenUseCase.
 */
public final class RepositoryModule_Companion_ProvideEmailSaverFactory implements Factory<EmailFormInteractor> {
  /**
   * Stored directly, so one module object serves every request.
   */
  public final InteractorModule interactorModule;

  public final Provider<ValidateEmailInteractor> validateEmailInteractorProvider;

  public final Provider<SaveUserMgmtTokenUseCase> saveUserMgmtTokenUseCaseProvider;

  public final Provider<DispatcherProvider> dispatcherProviderProvider;

  public RepositoryModule_Companion_ProvideEmailSaverFactory(InteractorModule interactorModule,
      Provider<ValidateEmailInteractor> validateEmailInteractorProvider,
      Provider<SaveUserMgmtTokenUseCase> saveUserMgmtTokenUseCaseProvider,
      Provider<DispatcherProvider> dispatcherProviderProvider) {
    this.interactorModule = interactorModule;
    this.validateEmailInteractorProvider = validateEmailInteractorProvider;
    this.saveUserMgmtTokenUseCaseProvider = saveUserMgmtTokenUseCaseProvider;
    this.dispatcherProviderProvider = dispatcherProviderProvider;
  }

  @Override
  public EmailFormInteractor get() {
    // Providers resolve in parameter order; if one throws, the module is never reached.
    return provideEmailSaver(interactorModule, validateEmailInteractorProvider.get(), saveUserMgmtTokenUseCaseProvider.get(), dispatcherProviderProvider.get());
  }

  /**
   * Equivalent to the constructor, with no effect beyond allocation.
   */
  public static RepositoryModule_Companion_ProvideEmailSaverFactory create(
      InteractorModule interactorModule, Provider<ValidateEmailInteractor> validateEmailInteractorProvider,
      Provider<SaveUserMgmtTokenUseCase> saveUserMgmtTokenUseCaseProvider,
      Provider<DispatcherProvider> dispatcherProviderProvider) {
    return new RepositoryModule_Companion_ProvideEmailSaverFactory(interactorModule, validateEmailInteractorProvider, saveUserMgmtTokenUseCaseProvider, dispatcherProviderProvider);
  }

  public static EmailFormInteractor provideEmailSaver(InteractorModule interactorModule,
      ValidateEmailInteractor validateEmailInteractor, SaveUserMgmtTokenUseCase saveUserMgmtTokenUseCase, DispatcherProvider dispatcherProvider) {
    // A null from provideEmailSaver is turned into a NullPointerException rather than handed to
    // the caller; any other result from the module passes through as is.
    return dagger.internal.Preconditions.checkNotNullFromProvides(interactorModule.provideEmailSaver(validateEmailInteractor, saveUserMgmtTokenUseCase, dispatcherProvider));
  }
}
