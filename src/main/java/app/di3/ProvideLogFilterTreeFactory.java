/*
 * Gives Dagger a LogFilterTree taken from the module, needing no input beyond the AppModule it was
 * built with.
 */
package app.di3;

import app.scheduling.factory.LogFilterTree;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Each get() returns component.provideTimerFactory().
 */
@SuppressWarnings("unchecked")
public final class ProvideLogFilterTreeFactory implements Factory<LogFilterTree> {
  /**
   * Queried on every get(); the factory keeps no copy of the returned tree, so any reuse depends
   * on the module.
   */
  public final AppModule component;

  public ProvideLogFilterTreeFactory(AppModule component) {
    this.component = component;
  }

  public static ProvideLogFilterTreeFactory create(AppModule component) {
    return new ProvideLogFilterTreeFactory(component);
  }

  public static LogFilterTree provide(AppModule component) {
    // A null throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(component.provideTimerFactory());
  }

  @Override
  public LogFilterTree get() { return provide(component); }
}
