/*
 * Bridges a DataModule method into the dependency graph: get() forwards to the static
 * provideConfig, which callers can also invoke directly with their own module and store.
 */
package app.di;

import app.di.data.SessionStore;
import app.meldavex.api.PartnerApi;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies a PartnerApi from DataModule.provideMeldaVexCache, given the SessionStore argProvider
 * yields on each get().
 */
public final class ConfigFactory implements Factory<PartnerApi> {
  public final DataModule component;

  public final Provider<SessionStore> argProvider;

  public ConfigFactory(DataModule component, Provider<SessionStore> argProvider) {
    this.component = component;
    this.argProvider = argProvider;
  }

  public static ConfigFactory create(DataModule component,
      Provider<SessionStore> argProvider) {
    return new ConfigFactory(component, argProvider);
  }

  public static PartnerApi provideConfig(DataModule instance, SessionStore arg) {
    // Dagger's checkNotNullFromProvides throws a NullPointerException if the module returns null,
    // so a PartnerApi from here is never null.
    return Preconditions.checkNotNullFromProvides(instance.provideMeldaVexCache(arg));
  }

  @Override
  public PartnerApi get() {
    return provideConfig(component, argProvider.get());
  }
}
