/*
 * A Dagger factory that builds a DispatcherProvider as a method reference to the injected
 * provider's dispatcher().
 */
package app.common3;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Serves the coroutine dispatcher provider where a DispatcherProvider is asked for; both hand out
 * the same dispatcher.
 */
public final class DispatcherFactory implements Factory<DispatcherProvider> {
  private final Provider<CoroutineDispatcherProvider> coroutineDispatcherProvider;

  public DispatcherFactory(Provider<CoroutineDispatcherProvider> coroutineDispatcherProvider) {
    this.coroutineDispatcherProvider = coroutineDispatcherProvider;
  }

  public static DispatcherFactory create(Provider<CoroutineDispatcherProvider> coroutineDispatcherProvider) {
    return new DispatcherFactory(coroutineDispatcherProvider);
  }

  public static DispatcherProvider provide(CoroutineDispatcherProvider coroutineDispatcherProvider) {
    // The Java method reference implements the single-method interface. It captures the provider,
    // so each dispatcher() call asks the provider again, and nothing is cached or wrapped.
    return coroutineDispatcherProvider::dispatcher;
  }

  @Override
  public DispatcherProvider get() {
    // The provider is resolved again on every get().
    return provide(coroutineDispatcherProvider.get());
  }
}
