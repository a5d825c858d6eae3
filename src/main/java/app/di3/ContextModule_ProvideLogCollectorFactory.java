/*
 * Produces a LogCollector on request by resolving a DeviceLogCollector and passing it to the held
 * AppModule's provideLogCollector. create and the constructor only store their arguments, so
 * nothing is resolved until get runs.
 */
package app.di3;

import app.devicelog.DeviceLogCollector;
import dagger.internal.Factory;
import app.logging.LogCollector;

import javax.inject.Provider;

public final class ContextModule_ProvideLogCollectorFactory implements Factory<LogCollector> {
  public final AppModule appModule;

  public final Provider<DeviceLogCollector> deviceLogCollectorProvider;

  public ContextModule_ProvideLogCollectorFactory(AppModule appModule,
      Provider<DeviceLogCollector> deviceLogCollectorProvider) {
    this.appModule = appModule;
    this.deviceLogCollectorProvider = deviceLogCollectorProvider;
  }

  @Override
  public LogCollector get() {
    // A fresh DeviceLogCollector lookup happens on each call; this factory caches nothing.
    return provideLogCollector(appModule, deviceLogCollectorProvider.get());
  }

  public static ContextModule_ProvideLogCollectorFactory create(AppModule appModule,
      Provider<DeviceLogCollector> deviceLogCollectorProvider) {
    return new ContextModule_ProvideLogCollectorFactory(appModule, deviceLogCollectorProvider);
  }

  /**
   * Throws NullPointerException when the module returns null instead of passing it on.
   */
  public static LogCollector provideLogCollector(AppModule appModule,
      DeviceLogCollector deviceLogCollector) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(appModule.provideLogCollector(deviceLogCollector));
  }
}
