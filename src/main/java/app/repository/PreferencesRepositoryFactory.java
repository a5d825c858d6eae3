/*
 * Builds a PrefsClearer from eight SharedPreferences instances. Every dependency has the same
 * type, so only its position ties a provider to its role. The constructor stores
 * preferencesProvider1 through preferencesProvider8, get() resolves them in that order, and
 * newInstance passes them by position to the PrefsClearer constructor. Nothing is cached, so each
 * get() resolves all eight providers again.
 */
package app.repository;

import android.content.SharedPreferences;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class PreferencesRepositoryFactory implements Factory<PrefsClearer> {
  /**
   * Position 1 maps to encryptedSharedPreferences and position 7 to encryptedSharedPreferences2.
   * Swapping the first and seventh providers would still compile, so the compiler cannot catch
   * that mistake.
   */
  public final Provider<SharedPreferences> preferencesProvider1;

  public final Provider<SharedPreferences> preferencesProvider2;

  public final Provider<SharedPreferences> preferencesProvider3;

  public final Provider<SharedPreferences> preferencesProvider4;

  public final Provider<SharedPreferences> preferencesProvider5;

  public final Provider<SharedPreferences> preferencesProvider6;

  public final Provider<SharedPreferences> preferencesProvider7;

  public final Provider<SharedPreferences> preferencesProvider8;

  /**
   * Parameter order is the only link between each provider and its role. Reordering these
   * parameters still compiles but hands the wrong store to PrefsClearer.
   */
  public PreferencesRepositoryFactory(Provider<SharedPreferences> preferencesProvider1,
      Provider<SharedPreferences> preferencesProvider2,
      Provider<SharedPreferences> preferencesProvider3,
      Provider<SharedPreferences> preferencesProvider4,
      Provider<SharedPreferences> preferencesProvider5,
      Provider<SharedPreferences> preferencesProvider6,
      Provider<SharedPreferences> preferencesProvider7,
      Provider<SharedPreferences> preferencesProvider8) {
    this.preferencesProvider1 = preferencesProvider1;
    this.preferencesProvider2 = preferencesProvider2;
    this.preferencesProvider3 = preferencesProvider3;
    this.preferencesProvider4 = preferencesProvider4;
    this.preferencesProvider5 = preferencesProvider5;
    this.preferencesProvider6 = preferencesProvider6;
    this.preferencesProvider7 = preferencesProvider7;
    this.preferencesProvider8 = preferencesProvider8;
  }

  public static PreferencesRepositoryFactory create(
      Provider<SharedPreferences> preferencesProvider1,
      Provider<SharedPreferences> preferencesProvider2,
      Provider<SharedPreferences> preferencesProvider3,
      Provider<SharedPreferences> preferencesProvider4,
      Provider<SharedPreferences> preferencesProvider5,
      Provider<SharedPreferences> preferencesProvider6,
      Provider<SharedPreferences> preferencesProvider7,
      Provider<SharedPreferences> preferencesProvider8) {
    return new PreferencesRepositoryFactory(preferencesProvider1, preferencesProvider2, preferencesProvider3, preferencesProvider4, preferencesProvider5, preferencesProvider6, preferencesProvider7, preferencesProvider8);
  }

  /**
   * Positions map in order to encrypted, fragment, jwt, maintenance, session, app, encrypted2 and
   * idToken. For example, preferencesProvider3 becomes jwtEncryptedSharedPreferences and
   * preferencesProvider6 becomes appSharedPreferences.
   */
  public static PrefsClearer newInstance(SharedPreferences encryptedSharedPreferences,
      SharedPreferences fragmentEncryptedSharedPreferences,
      SharedPreferences jwtEncryptedSharedPreferences,
      SharedPreferences maintenanceEncryptedSharedPreferences,
      SharedPreferences sessionEncryptedSharedPreferences,
      SharedPreferences appSharedPreferences, SharedPreferences encryptedSharedPreferences2,
      SharedPreferences idTokenEncryptedSharedPreferences) {
    return new PrefsClearer(encryptedSharedPreferences, fragmentEncryptedSharedPreferences, jwtEncryptedSharedPreferences, maintenanceEncryptedSharedPreferences, sessionEncryptedSharedPreferences, appSharedPreferences, encryptedSharedPreferences2, idTokenEncryptedSharedPreferences);
  }

  @Override
  public PrefsClearer get() {
    // All eight get() calls run on every invocation, first to eighth, before the PrefsClearer
    // constructor runs.
    return newInstance(preferencesProvider1.get(), preferencesProvider2.get(), preferencesProvider3.get(), preferencesProvider4.get(), preferencesProvider5.get(), preferencesProvider6.get(), preferencesProvider7.get(), preferencesProvider8.get());
  }
}
