/*
 * Exposes AppModule.isEnabled() as an injectable Boolean. get() reads the value afresh on each
 * call and autoboxes the primitive result, so no null check is needed.
 */
package app.di3;

public final class FlagProvider implements dagger.internal.Factory {
  public final AppModule component;

  public FlagProvider(AppModule component) {
    this.component = component;
  }

  @Override
  public Boolean get() {
    return provideFlag(component);
  }

  public static FlagProvider create(AppModule component) {
    return new FlagProvider(component);
  }

  public static boolean provideFlag(AppModule component) {
    return component.isEnabled();
  }
}
