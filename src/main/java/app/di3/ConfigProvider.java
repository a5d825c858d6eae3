/*
 * Exposes the app's CoroutineDispatcherProvider. It passes a CoroutineDispatcherProviderImpl,
 * obtained from the stored provider, to the module's provideCoroutineDispatcherProvider. The
 * object is produced by that module method rather than by a constructor here, so the module
 * decides what is returned.
 */
package app.di3;

import app.common3.CoroutineDispatcherProvider;
import app.common3.CoroutineDispatcherProviderImpl;

import javax.inject.Provider;

public final class ConfigProvider implements dagger.internal.Factory {
  public final AppModule component;

  public final Provider<CoroutineDispatcherProviderImpl> provider;

  public ConfigProvider(AppModule component,
      Provider<CoroutineDispatcherProviderImpl> provider) {
    this.component = component;
    this.provider = provider;
  }

  @Override
  public CoroutineDispatcherProvider get() {
    return provideConfig(component, provider.get());
  }

  public static ConfigProvider create(AppModule component,
      Provider<CoroutineDispatcherProviderImpl> provider) {
    return new ConfigProvider(component, provider);
  }

  public static CoroutineDispatcherProvider provideConfig(AppModule component,
      CoroutineDispatcherProviderImpl coroutineDispatcherProviderImpl) {
    // If the module method returns null, checkNotNullFromProvides throws a NullPointerException
    // instead of handing null to dependents.
    return dagger.internal.Preconditions.checkNotNullFromProvides(component.provideCoroutineDispatcherProvider(coroutineDispatcherProviderImpl));
  }
}
