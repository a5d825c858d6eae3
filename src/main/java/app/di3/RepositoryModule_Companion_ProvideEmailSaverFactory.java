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
  public final InteractorModule repositoryModule;

  public final Provider<ValidateEmailInteractor> firstProvider;

  public final Provider<SaveUserMgmtTokenUseCase> secondProvider;

  public final Provider<DispatcherProvider> thirdProvider;

  public RepositoryModule_Companion_ProvideEmailSaverFactory(InteractorModule repositoryModule,
      Provider<ValidateEmailInteractor> firstProvider,
      Provider<SaveUserMgmtTokenUseCase> secondProvider,
      Provider<DispatcherProvider> thirdProvider) {
    this.repositoryModule = repositoryModule;
    this.firstProvider = firstProvider;
    this.secondProvider = secondProvider;
    this.thirdProvider = thirdProvider;
  }

  @Override
  public EmailFormInteractor get() {
    // The validator is resolved before the token-saving use case, and the dispatcher last. None of
    // them are cached here.
    return provideEmailSaver(repositoryModule, firstProvider.get(), secondProvider.get(), thirdProvider.get());
  }

  public static RepositoryModule_Companion_ProvideEmailSaverFactory create(
      InteractorModule repositoryModule, Provider<ValidateEmailInteractor> firstProvider,
      Provider<SaveUserMgmtTokenUseCase> secondProvider,
      Provider<DispatcherProvider> thirdProvider) {
    return new RepositoryModule_Companion_ProvideEmailSaverFactory(repositoryModule, firstProvider, secondProvider, thirdProvider);
  }

  public static EmailFormInteractor provideEmailSaver(InteractorModule repositoryModule,
      ValidateEmailInteractor first, SaveUserMgmtTokenUseCase second, DispatcherProvider third) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(repositoryModule.provideEmailSaver(first, second, third));
  }
}
