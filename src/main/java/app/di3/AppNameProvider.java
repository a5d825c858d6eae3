/*
 * Supplies a String read from the AppModule's getWebsiteUrl method on every get call; nothing is
 * cached, so each call asks the module again.
 */
package app.di3;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class AppNameProvider implements Factory<String> {
  public final AppModule component;

  public AppNameProvider(AppModule component) {
    this.component = component;
  }

  @Override
  public String get() {
    return provideAppName(component);
  }

  public static AppNameProvider create(AppModule component) {
    return new AppNameProvider(component);
  }

  // A null from getWebsiteUrl raises NullPointerException instead of being injected.
  public static String provideAppName(AppModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.getWebsiteUrl());
  }
}
