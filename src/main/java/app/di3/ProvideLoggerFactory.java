/*
 * Obtains a LoggerFactory by handing a LogCollector to AppModule.provideLogger on each get(); the
 * collector comes from its provider at that moment, and a null result throws NullPointerException.
 */
package app.di3;

import app.logging.LogCollector;
import app.logger.LoggerFactory;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class ProvideLoggerFactory implements Factory<LoggerFactory> {
  public final AppModule component;

  /**
   * Must yield LogCollector objects; since it is raw in the constructor, a wrong provider fails
   * only when get() runs.
   */
  public final Provider<LogCollector> logCollectorProvider;

  public ProvideLoggerFactory(AppModule component, Provider logCollectorProvider) {
    this.component = component;
    this.logCollectorProvider = logCollectorProvider;
  }

  public static ProvideLoggerFactory create(AppModule component, Provider logCollectorProvider) {
    return new ProvideLoggerFactory(component, logCollectorProvider);
  }

  public static LoggerFactory provide(AppModule component, LogCollector logCollector) {
    return Preconditions.checkNotNullFromProvides(component.provideLogger(logCollector));
  }

  @Override
  public LoggerFactory get() {
    return provide(component, logCollectorProvider.get());
  }
}
