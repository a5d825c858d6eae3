/*
 * Supplies a String from the AppModule's getOsVersion method and asks the module again each time
 * get runs.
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
public final class VersionNameProvider implements Factory<String> {
  // Held for the factory's lifetime and queried on every call.
  public final AppModule component;

  public VersionNameProvider(AppModule component) {
    this.component = component;
  }

  @Override
  public String get() {
    return provideVersionName(component);
  }

  public static VersionNameProvider create(AppModule component) {
    return new VersionNameProvider(component);
  }

  // A null from getOsVersion raises NullPointerException rather than being injected.
  public static String provideVersionName(AppModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.getOsVersion());
  }
}
