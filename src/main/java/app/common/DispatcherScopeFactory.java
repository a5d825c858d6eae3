/*
 * A Dagger factory that wraps the CoroutineDispatcherProvider it resolves in an
 * IoDispatcherProvider. get() resolves the provider and then calls the static
 * provideDispatcherScope, which can also be called directly by code that already holds a provider.
 * It differs from DispatcherFactory, which returns a method reference and no wrapper.
 */
package app.common;

import app.common3.CoroutineDispatcherProvider;
import app.common3.DispatcherProvider;
import app.common3.IoDispatcherProvider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Adapts the app's CoroutineDispatcherProvider to the DispatcherProvider the use cases take; a new adapter on every get().
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class DispatcherScopeFactory implements Factory<DispatcherProvider> {
  // This is read on every get(), not once at construction.
  public final Provider<CoroutineDispatcherProvider> coroutineDispatcherProviderProvider;

  public DispatcherScopeFactory(Provider<CoroutineDispatcherProvider> coroutineDispatcherProviderProvider) {
    this.coroutineDispatcherProviderProvider = coroutineDispatcherProviderProvider;
  }

  @Override
  public DispatcherProvider get() {
    return provideDispatcherScope(coroutineDispatcherProviderProvider.get());
  }

  // Does the same as calling the constructor.
  public static DispatcherScopeFactory create(Provider<CoroutineDispatcherProvider> coroutineDispatcherProviderProvider) {
    return new DispatcherScopeFactory(coroutineDispatcherProviderProvider);
  }

  public static DispatcherProvider provideDispatcherScope(CoroutineDispatcherProvider coroutineDispatcherProvider) {
    // checkNotNullFromProvides throws on null. A newly constructed wrapper is never null.
    return Preconditions.checkNotNullFromProvides(new IoDispatcherProvider(coroutineDispatcherProvider));
  }
}
