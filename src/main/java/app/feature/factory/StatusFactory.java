/*
 * Supplies a MeldavexIdValidator by reading the single dispatcher provider on each request and
 * passing its value to the validator constructor.
 */
package app.feature.factory;

import app.common3.DispatcherProvider;

import javax.inject.Provider;

import dagger.internal.Factory;

/**
 * Builds a MeldavexIdValidator, whose only dependency is the dispatcher provider.
 */
public final class StatusFactory implements Factory<MeldavexIdValidator> {

  public final Provider<DispatcherProvider> providerField;

  public StatusFactory(Provider<DispatcherProvider> providerField) {
    this.providerField = providerField;
  }

  /**
   * Returns a fresh validator on each call. Whether two validators share a dispatcher depends only
   * on what the provider returns.
   */
  @Override
  public MeldavexIdValidator get() {
    return newInstance(providerField.get());
  }

  public static StatusFactory create(Provider<DispatcherProvider> providerField) {
    return new StatusFactory(providerField);
  }

  public static MeldavexIdValidator newInstance(DispatcherProvider dispatcherProvider) {
    return new MeldavexIdValidator(dispatcherProvider);
  }
}
