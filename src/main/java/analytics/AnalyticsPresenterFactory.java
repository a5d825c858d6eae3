package analytics;

import com.google.firebase.analytics.FirebaseAnalytics;

import javax.inject.Provider;

import app.preferences.AppPreferences;

/**
 * Builds a new FirebaseAnalyticsManager on each get().
 */
public final class AnalyticsPresenterFactory implements dagger.internal.Factory<FirebaseAnalyticsManager> {
  public final Provider<FirebaseAnalytics> firebaseAnalyticsProvider;
  public final Provider<BundleHolder> bundleHolderProvider;
  public final Provider<AppPreferences> appPreferencesProvider;

  public AnalyticsPresenterFactory(Provider<FirebaseAnalytics> provider,
      Provider<BundleHolder> provider2, Provider<AppPreferences> provider3) {
    this.firebaseAnalyticsProvider = provider;
    this.bundleHolderProvider = provider2;
    this.appPreferencesProvider = provider3;
  }

  public static AnalyticsPresenterFactory create(Provider<FirebaseAnalytics> provider,
      Provider<BundleHolder> provider2, Provider<AppPreferences> provider3) {
    return new AnalyticsPresenterFactory(provider, provider2, provider3);
  }

  /**
   * Argument order follows the constructor: the Firebase instance, then the bundle holder, then
   * app preferences. All three types differ, so a swap will not compile.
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
