/*
 * Supplies a Boolean read from the AppModule's isEmulator method each time get runs.
 */
package app.di3;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class EnabledFlagProvider implements Factory<Boolean> {
  public final AppModule component;

  public EnabledFlagProvider(AppModule component) {
    this.component = component;
  }

  @Override
  public Boolean get() {
    return provideEnabled(component);
  }

  public static EnabledFlagProvider create(AppModule component) {
    return new EnabledFlagProvider(component);
  }

  // Returns a primitive, which cannot be null, so no null check is applied. get autoboxes the
  // value to Boolean.
  public static boolean provideEnabled(AppModule instance) {
    return instance.isEmulator();
  }
}
