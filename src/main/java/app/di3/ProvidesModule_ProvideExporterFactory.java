package app.di3;

import app.data.EmailPreferences;
import app.usecase.SaveUserMgmtTokenUseCase;
import dagger.internal.Factory;
import app.common3.DispatcherProvider;

import javax.inject.Provider;

/**
 * Factory for SaveUserMgmtTokenUseCase through provideExporter. It takes EmailPreferences and a
 * dispatcher.
 */
public final class ProvidesModule_ProvideExporterFactory implements Factory<SaveUserMgmtTokenUseCase> {
  public final Provider<EmailPreferences> firstProvider;

  public final Provider<DispatcherProvider> secondProvider;

  public ProvidesModule_ProvideExporterFactory(Provider<EmailPreferences> firstProvider,
      Provider<DispatcherProvider> secondProvider) {
    this.firstProvider = firstProvider;
    this.secondProvider = secondProvider;
  }

  @Override
  public SaveUserMgmtTokenUseCase get() {
    // The preferences are resolved before the dispatcher, once each per call, with nothing stored.
    return provideExporter(firstProvider.get(), secondProvider.get());
  }

  public static ProvidesModule_ProvideExporterFactory create(
      Provider<EmailPreferences> firstProvider, Provider<DispatcherProvider> secondProvider) {
    return new ProvidesModule_ProvideExporterFactory(firstProvider, secondProvider);
  }

  public static SaveUserMgmtTokenUseCase provideExporter(EmailPreferences first,
      DispatcherProvider second) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(new SaveUserMgmtTokenUseCase(first, second));
  }
}
