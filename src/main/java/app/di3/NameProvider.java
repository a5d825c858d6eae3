/*
 * Exposes the app name from AppModule.provideAppName as an injectable String.
 */
package app.di3;

public final class NameProvider implements dagger.internal.Factory {
  public final AppModule component;

  public NameProvider(AppModule component) {
    this.component = component;
  }

  @Override
  public String get() {
    return provideName(component);
  }

  public static NameProvider create(AppModule component) {
    return new NameProvider(component);
  }

  public static String provideName(AppModule component) {
    // A null from provideAppName throws a NullPointerException here instead of being injected.
    return dagger.internal.Preconditions.checkNotNullFromProvides(component.provideAppName());
  }
}
