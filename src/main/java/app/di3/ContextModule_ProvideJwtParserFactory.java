package app.di3;

import app.api.mapping.CredentialMapper;
import app.core.ClaimsMapper;
import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Factory for CredentialMapper, built by AppComponent.provideJwtParser from a ClaimsMapper.
 */
public final class ContextModule_ProvideJwtParserFactory implements Factory<CredentialMapper> {
  public final AppModule componentProvider;

  /**
   * The only Provider field. The component is held directly.
   */
  public final Provider<ClaimsMapper> secondProvider;

  public ContextModule_ProvideJwtParserFactory(AppModule componentProvider,
      Provider<ClaimsMapper> secondProvider) {
    this.componentProvider = componentProvider;
    this.secondProvider = secondProvider;
  }

  @Override
  public CredentialMapper get() {
    // The ClaimsMapper is resolved on every call. The component is used as held.
    return provideJwtParser(componentProvider, secondProvider.get());
  }

  public static ContextModule_ProvideJwtParserFactory create(AppModule componentProvider,
      Provider<ClaimsMapper> secondProvider) {
    return new ContextModule_ProvideJwtParserFactory(componentProvider, secondProvider);
  }

  public static CredentialMapper provideJwtParser(AppModule componentProvider,
      ClaimsMapper second) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(componentProvider.provideJwtParser(second));
  }
}
