/*
 * Hands Dagger the ActionCallback the module supplies, with the AppModule as its only input.
 */
package app.di3;

import app.scheduling.factory.ActionCallback;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Each get() returns component.getAndroidAppComponent().
 */
@SuppressWarnings("unchecked")
public final class ProvideActionCallbackFactory implements Factory<ActionCallback> {
  /**
   * The one module instance every get() asks; the factory keeps no result of its own, so any reuse
   * of the returned object is up to the module.
   */
  public final AppModule component;

  public ProvideActionCallbackFactory(AppModule component) {
    this.component = component;
  }

  public static ProvideActionCallbackFactory create(AppModule component) {
    return new ProvideActionCallbackFactory(component);
  }

  public static ActionCallback provide(AppModule component) {
    // A null throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(component.getAndroidAppComponent());
  }

  @Override
  public ActionCallback get() { return provide(component); }
}
