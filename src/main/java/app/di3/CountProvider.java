/*
 * Exposes the app version code from AppModule.provideAppVersionCode as an injectable Integer.
 */
package app.di3;

public final class CountProvider implements dagger.internal.Factory {
  public final AppModule component;

  public CountProvider(AppModule component) {
    this.component = component;
  }

  @Override
  public Integer get() {
    // The int from provideCount is autoboxed to Integer. A primitive can't be null, so no null
    // check is applied.
    return provideCount(component);
  }

  public static CountProvider create(AppModule component) {
    return new CountProvider(component);
  }

  public static int provideCount(AppModule component) {
    return component.provideAppVersionCode();
  }
}
