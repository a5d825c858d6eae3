/*
 * Exposes the app version name from AppModule.provideAppVersionName as an injectable String.
 */
package app.di3;

public final class LabelProvider implements dagger.internal.Factory {
  public final AppModule component;

  public LabelProvider(AppModule component) {
    this.component = component;
  }

  @Override
  public String get() {
    return provideLabel(component);
  }

  public static LabelProvider create(AppModule component) {
    return new LabelProvider(component);
  }

  public static String provideLabel(AppModule component) {
    // A null version name makes checkNotNullFromProvides throw a NullPointerException at injection
    // time.
    return dagger.internal.Preconditions.checkNotNullFromProvides(component.provideAppVersionName());
  }
}
