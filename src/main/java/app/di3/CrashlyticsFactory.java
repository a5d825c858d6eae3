/*
 * Hands out the FirebaseCrashlytics object that the held AppModule returns; no other inputs are
 * needed.
 */
package app.di3;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import dagger.internal.Factory;

public final class CrashlyticsFactory implements Factory<FirebaseCrashlytics> {
  public final AppModule appModule;

  public CrashlyticsFactory(AppModule appModule) {
    this.appModule = appModule;
  }

  @Override
  public FirebaseCrashlytics get() {
    return provideCrashlytics(appModule);
  }

  public static CrashlyticsFactory create(AppModule appModule) {
    return new CrashlyticsFactory(appModule);
  }

  /**
   * Static form of get, usable without a factory; a null from the module raises
   * NullPointerException.
   */
  public static FirebaseCrashlytics provideCrashlytics(AppModule appModule) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(appModule.provideCrashlytics());
  }
}
