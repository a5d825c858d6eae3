package app.di3;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import dagger.internal.Factory;

/**
 * Supplies FirebaseCrashlytics from an AppComponent held by reference. There is no Provider here,
 * so get() does no lookups first.
 */
public final class CrashlyticsFactory implements Factory<FirebaseCrashlytics> {
  public final AppModule componentProvider;

  public CrashlyticsFactory(AppModule componentProvider) {
    this.componentProvider = componentProvider;
  }

  @Override
  public FirebaseCrashlytics get() {
    return provideCrashlytics(componentProvider);
  }

  public static CrashlyticsFactory create(AppModule componentProvider) {
    return new CrashlyticsFactory(componentProvider);
  }

  /**
   * Static path for code that has the component but no factory.
   */
  public static FirebaseCrashlytics provideCrashlytics(AppModule componentProvider) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(componentProvider.provideCrashlytics());
  }
}
