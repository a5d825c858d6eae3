/*
 * Builds a SaveUserMgmtTokenUseCase from EmailPreferences and a DispatcherProvider, resolving both
 * from stored providers only inside get. The resulting use case is one of the inputs that
 * RepositoryModule_Companion_ProvideEmailSaverFactory passes to InteractorModule.
 */
package app.di3;

import app.data.EmailPreferences;
import app.usecase.SaveUserMgmtTokenUseCase;
import dagger.internal.Factory;
import app.common3.DispatcherProvider;

import javax.inject.Provider;

public final class ProvidesModule_ProvideExporterFactory implements Factory<SaveUserMgmtTokenUseCase> {
  public final Provider<EmailPreferences> emailPreferencesProvider;

  public final Provider<DispatcherProvider> dispatcherProviderProvider;

  public ProvidesModule_ProvideExporterFactory(Provider<EmailPreferences> emailPreferencesProvider,
      Provider<DispatcherProvider> dispatcherProviderProvider) {
    this.emailPreferencesProvider = emailPreferencesProvider;
    this.dispatcherProviderProvider = dispatcherProviderProvider;
  }

  @Override
  public SaveUserMgmtTokenUseCase get() {
    // EmailPreferences is resolved before the dispatcher, and every call constructs a new use
    // case.
    return provideExporter(emailPreferencesProvider.get(), dispatcherProviderProvider.get());
  }

  /**
   * Creating the factory queries neither provider.
   */
  public static ProvidesModule_ProvideExporterFactory create(
      Provider<EmailPreferences> emailPreferencesProvider, Provider<DispatcherProvider> dispatcherProviderProvider) {
    return new ProvidesModule_ProvideExporterFactory(emailPreferencesProvider, dispatcherProviderProvider);
  }

  /**
   * Static constructor wrapper; the not-null check always passes for a new object.
   */
  public static SaveUserMgmtTokenUseCase provideExporter(EmailPreferences emailPreferences,
      DispatcherProvider dispatcherProvider) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(new SaveUserMgmtTokenUseCase(emailPreferences, dispatcherProvider));
  }
}
