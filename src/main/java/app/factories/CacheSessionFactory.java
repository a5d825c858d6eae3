/*
 * Builds a SafeLauncher around a CrashReporter: get() asks the provider for a CrashReporter and
 * passes it to newInstance, so each call yields a new SafeLauncher; CrashlyticsLoggerFactory
 * produces that CrashReporter type.
 */
package app.factories;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class CacheSessionFactory implements Factory<SafeLauncher> {
  public final Provider<CrashReporter> provider;

  public CacheSessionFactory(Provider<CrashReporter> provider) {
    this.provider = provider;
  }

  public static CacheSessionFactory create(Provider<CrashReporter> provider) {
    return new CacheSessionFactory(provider);
  }

  public static SafeLauncher newInstance(CrashReporter crashReporter) {
    return new SafeLauncher(crashReporter);
  }

  @Override
  public SafeLauncher get() {
    return newInstance(provider.get());
  }
}
