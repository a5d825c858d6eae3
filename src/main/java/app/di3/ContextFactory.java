/*
 * Exposes AppModule's Context to Dagger as a Factory<Context> that needs no other input.
 */
package app.di3;

import android.content.Context;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Each get() returns component.provideContext(). A null context throws NullPointerException instead of
 * being injected.
 */
@SuppressWarnings("unchecked")
public final class ContextFactory implements Factory<Context> {
  /**
   * Held for the factory's lifetime; every get() asks this same module.
   */
  public final AppModule component;

  public ContextFactory(AppModule component) {
    this.component = component;
  }

  public static ContextFactory create(AppModule component) {
    return new ContextFactory(component);
  }

  /**
   * Static form lets callers get the Context from a module without building a factory, and get()
   * routes through it.
   */
  public static Context provide(AppModule component) {
    return Preconditions.checkNotNullFromProvides(component.provideContext());
  }

  @Override
  public Context get() { return provide(component); }
}
