/*
 * Hands Dagger the SuiteProvider returned by AppModule.provideSuiteProvider, with the module as
 * its only input; a null result throws NullPointerException.
 */
package app.di3;

import app.core.SuiteProvider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings("unchecked")
public final class ProvideSuiteProviderFactory implements Factory<SuiteProvider> {
  /**
   * Asked on every get(); this factory caches nothing.
   */
  public final AppModule component;

  public ProvideSuiteProviderFactory(AppModule component) {
    this.component = component;
  }

  public static ProvideSuiteProviderFactory create(AppModule component) {
    return new ProvideSuiteProviderFactory(component);
  }

  /**
   * Usable without a factory instance.
   */
  public static SuiteProvider provide(AppModule component) {
    return Preconditions.checkNotNullFromProvides(component.provideSuiteProvider());
  }

  @Override
  public SuiteProvider get() { return provide(component); }
}
