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
  public final Provider<ClaimsMapper> claimsMapperProvider;

  public ContextModule_ProvideJwtParserFactory(AppModule componentProvider,
      Provider<ClaimsMapper> claimsMapperProvider) {
    this.componentProvider = componentProvider;
    this.claimsMapperProvider = claimsMapperProvider;
  }

  @Override
  public CredentialMapper get() {
    // The ClaimsMapper is resolved on every call. The component is used as held.
    return provideJwtParser(componentProvider, claimsMapperProvider.get());
  }

  public static ContextModule_ProvideJwtParserFactory create(AppModule componentProvider,
      Provider<ClaimsMapper> claimsMapperProvider) {
    return new ContextModule_ProvideJwtParserFactory(componentProvider, claimsMapperProvider);
  }

  public static CredentialMapper provideJwtParser(AppModule componentProvider,
      ClaimsMapper claimsMapper) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(componentProvider.provideJwtParser(claimsMapper));
  }
}
