/*
 * Supplies a String taken from the AppModule's getSupportEmail method and asks the module again on
 * every get call.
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
public final class AppIdProvider implements Factory<String> {
  public final AppModule component;

  public AppIdProvider(AppModule component) {
    this.component = component;
  }

  @Override
  public String get() {
    return provideAppId(component);
  }

  public static AppIdProvider create(AppModule component) {
    return new AppIdProvider(component);
  }

  // Static, so callers can obtain the value without building a factory; get forwards the held
  // module here. A null result raises NullPointerException.
  public static String provideAppId(AppModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.getSupportEmail());
  }
}
