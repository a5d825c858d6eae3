/*
 * Supplies an EnvironmentConfig by passing a SuiteProvider, resolved on each get call, to the held
 * AppModule's provideEnvironmentConfig method.
 */
package app.di3;

import app.core.SuiteProvider;
import app.environment.EnvironmentConfig;
import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class TokenFactory implements Factory<EnvironmentConfig> {
  // The module instance is fixed for the factory's lifetime and does the actual building.
  public final AppModule component;

  // Looked up on each get call, not at construction.
  public final Provider<SuiteProvider> helperProvider;

  public TokenFactory(AppModule component, Provider<SuiteProvider> helperProvider) {
    this.component = component;
    this.helperProvider = helperProvider;
  }

  @Override
  public EnvironmentConfig get() {
    return provideToken(component, helperProvider.get());
  }

  public static TokenFactory create(AppModule component, Provider<SuiteProvider> helperProvider) {
    return new TokenFactory(component, helperProvider);
  }

  // Static entry that skips the provider; a null from the module raises NullPointerException.
  public static EnvironmentConfig provideToken(AppModule instance, SuiteProvider helper) {
    return Preconditions.checkNotNullFromProvides(instance.provideEnvironmentConfig(helper));
  }
}
