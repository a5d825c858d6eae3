/*
 * Builds a new EmailPreferencesStore around the AppPreferences that sourceProvider returns on each
 * get(). The constructor and create only store the provider, so no preferences are resolved until
 * get() runs.
 */
package app.repository;

import javax.inject.Provider;

import app.preferences.AppPreferences;
import dagger.internal.Factory;

public final class CacheFactory implements Factory<EmailPreferencesStore> {
  public final Provider<AppPreferences> sourceProvider;

  public CacheFactory(Provider<AppPreferences> sourceProvider) {
    this.sourceProvider = sourceProvider;
  }

  public static CacheFactory create(Provider<AppPreferences> sourceProvider) {
    return new CacheFactory(sourceProvider);
  }

  public static EmailPreferencesStore newInstance(AppPreferences source) {
    return new EmailPreferencesStore(source);
  }

  @Override
  public EmailPreferencesStore get() {
    return newInstance(sourceProvider.get());
  }
}
