/*
 * Builds a CrashReporter around a FirebaseCrashlytics instance; its output is the input
 * CacheSessionFactory needs, giving the chain FirebaseCrashlytics to CrashReporter to
 * SafeLauncher.
 */
package app.factories;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class CrashlyticsLoggerFactory implements Factory<CrashReporter> {
  public final Provider<FirebaseCrashlytics> provider;

  public CrashlyticsLoggerFactory(Provider<FirebaseCrashlytics> provider) {
    this.provider = provider;
  }

  public static CrashlyticsLoggerFactory create(Provider<FirebaseCrashlytics> provider) {
    return new CrashlyticsLoggerFactory(provider);
  }

  public static CrashReporter newInstance(FirebaseCrashlytics crashlytics) {
    return new CrashReporter(crashlytics);
  }

  @Override
  public CrashReporter get() {
    // Queries the provider on every call, so a new CrashReporter is built each time.
    return newInstance(provider.get());
  }
}
