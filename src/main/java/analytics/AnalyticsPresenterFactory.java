/*
 * Supplies FirebaseAnalyticsManager instances for Dagger. get() queries the three providers
 * captured at construction in the order FirebaseAnalytics, BundleHolder, AppPreferences. Their
 * results go straight into newInstance, which only calls the manager's constructor with the same
 * argument order.
 */
package analytics;

import com.google.firebase.analytics.FirebaseAnalytics;

import javax.inject.Provider;

import app.preferences.AppPreferences;

public final class AnalyticsPresenterFactory implements dagger.internal.Factory<FirebaseAnalyticsManager> {
  public final Provider<FirebaseAnalytics> firebaseAnalyticsProvider;
  public final Provider<BundleHolder> bundleHolderProvider;
  public final Provider<AppPreferences> appPreferencesProvider;

  public AnalyticsPresenterFactory(Provider<FirebaseAnalytics> firebaseAnalyticsProvider,
      Provider<BundleHolder> bundleHolderProvider, Provider<AppPreferences> appPreferencesProvider) {
    this.firebaseAnalyticsProvider = firebaseAnalyticsProvider;
    this.bundleHolderProvider = bundleHolderProvider;
    this.appPreferencesProvider = appPreferencesProvider;
  }

  public static AnalyticsPresenterFactory create(Provider<FirebaseAnalytics> firebaseAnalyticsProvider,
      Provider<BundleHolder> bundleHolderProvider, Provider<AppPreferences> appPreferencesProvider) {
    return new AnalyticsPresenterFactory(firebaseAnalyticsProvider, bundleHolderProvider, appPreferencesProvider);
  }

  /**
   * Static, so a caller that already holds the three dependencies can build a manager without any
   * provider. Each call constructs a new manager and nothing is cached.
   */
  public static FirebaseAnalyticsManager newInstance(FirebaseAnalytics firebaseAnalytics,
      BundleHolder bundleHolder, AppPreferences appPreferences) {
    return new FirebaseAnalyticsManager(firebaseAnalytics, bundleHolder, appPreferences);
  }

  @Override
  public FirebaseAnalyticsManager get() {
    return newInstance(firebaseAnalyticsProvider.get(), bundleHolderProvider.get(),
        appPreferencesProvider.get());
  }
}
