/*
 * Produces a CredentialMapper on request. get resolves a ClaimsMapper from its provider and hands
 * it, with the held AppModule, to the static provideJwtParser, which rejects a null result.
 */
package app.di3;

import app.api.mapping.CredentialMapper;
import app.core.ClaimsMapper;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class ContextModule_ProvideJwtParserFactory implements Factory<CredentialMapper> {
  public final AppModule appModule;

  public final Provider<ClaimsMapper> claimsMapperProvider;

  public ContextModule_ProvideJwtParserFactory(AppModule appModule,
      Provider<ClaimsMapper> claimsMapperProvider) {
    this.appModule = appModule;
    this.claimsMapperProvider = claimsMapperProvider;
  }

  @Override
  public CredentialMapper get() {
    // The ClaimsMapper provider is asked again on every call, so whether mappers are shared
    // depends on how that provider is scoped.
    return provideJwtParser(appModule, claimsMapperProvider.get());
  }

  public static ContextModule_ProvideJwtParserFactory create(AppModule appModule,
      Provider<ClaimsMapper> claimsMapperProvider) {
    return new ContextModule_ProvideJwtParserFactory(appModule, claimsMapperProvider);
  }

  /**
   * Can be called without a factory instance; throws NullPointerException if provideJwtParser
   * returns null.
   */
  public static CredentialMapper provideJwtParser(AppModule appModule,
      ClaimsMapper claimsMapper) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(appModule.provideJwtParser(claimsMapper));
  }
}
