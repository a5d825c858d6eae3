/*
 * Binds a String to the value of AppModule.getUserAgent(), fetched on every get(); a null user
 * agent throws NullPointerException instead of being injected.
 */
package app.di3;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings("unchecked")
public final class StringFactory implements Factory<String> {
  public final AppModule component;

  public StringFactory(AppModule component) {
    this.component = component;
  }

  public static StringFactory create(AppModule component) {
    return new StringFactory(component);
  }

  /**
   * Static form, usable without a factory.
   */
  public static String provide(AppModule component) {
    return Preconditions.checkNotNullFromProvides(component.getUserAgent());
  }

  @Override
  public String get() { return provide(component); }
}
