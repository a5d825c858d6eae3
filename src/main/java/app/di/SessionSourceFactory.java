/*
 * Supplies CountryCodesSource by passing the CountryCodesRepository from its provider to
 * DataModule.provideCountryRepository; get() fetches the repository on each call, and the module
 * instance stays fixed from construction.
 */
package app.di;

import app.data.CountryCodesSource;
import app.di.data.CountryCodesRepository;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SessionSourceFactory implements Factory<CountryCodesSource> {
  public final DataModule component;

  public final Provider<CountryCodesRepository> argProvider;

  public SessionSourceFactory(DataModule component,
      Provider<CountryCodesRepository> argProvider) {
    this.component = component;
    this.argProvider = argProvider;
  }

  public static SessionSourceFactory create(DataModule component,
      Provider<CountryCodesRepository> argProvider) {
    return new SessionSourceFactory(component, argProvider);
  }

  public static CountryCodesSource provideSession(DataModule instance,
      CountryCodesRepository arg) {
    // Dagger's not-null check throws a NullPointerException if provideCountryRepository returns
    // null, so callers never receive null.
    return Preconditions.checkNotNullFromProvides(instance.provideCountryRepository(arg));
  }

  @Override
  public CountryCodesSource get() {
    return provideSession(component, argProvider.get());
  }
}
