package app.di3;

import app.devicelog.DeviceLogCollector;
import dagger.internal.Factory;
import app.logging.LogCollector;

import javax.inject.Provider;

/**
 * Factory for LogCollector, produced by AppComponent.provideLogCollector from a
 * DeviceLogCollector.
 */
public final class ContextModule_ProvideLogCollectorFactory implements Factory<LogCollector> {
  public final AppModule componentProvider;

  public final Provider<DeviceLogCollector> secondProvider;

  public ContextModule_ProvideLogCollectorFactory(AppModule componentProvider,
      Provider<DeviceLogCollector> secondProvider) {
    this.componentProvider = componentProvider;
    this.secondProvider = secondProvider;
  }

  @Override
  public LogCollector get() {
    // Only the DeviceLogCollector goes through a Provider. The component is passed by reference on
    // every call.
    return provideLogCollector(componentProvider, secondProvider.get());
  }

  public static ContextModule_ProvideLogCollectorFactory create(AppModule componentProvider,
      Provider<DeviceLogCollector> secondProvider) {
    return new ContextModule_ProvideLogCollectorFactory(componentProvider, secondProvider);
  }

  public static LogCollector provideLogCollector(AppModule componentProvider,
      DeviceLogCollector second) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(componentProvider.provideLogCollector(second));
  }
}
