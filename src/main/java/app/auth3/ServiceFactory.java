/*
 * Builds AppConfigRepository objects for Dagger from an AppConfigClient and a PreferenceStore.
 * get() resolves the client provider first, then the store, and newInstance passes both to the
 * repository constructor.
 */
package app.auth3;

import javax.inject.Provider;

import app.di.preferences.PreferenceStore;
import config.AppConfigClient;

public final class ServiceFactory implements dagger.internal.Factory<AppConfigRepository> {
  /**
   * Supplies the AppConfigClient, which reaches newInstance as its appComponent argument and
   * becomes the repository constructor's first argument.
   */
  public final Provider<AppConfigClient> appComponentProvider;
  public final Provider<PreferenceStore> preferenceStoreProvider;

  public ServiceFactory(Provider<AppConfigClient> appComponentProvider, Provider<PreferenceStore> preferenceStoreProvider) {
    this.appComponentProvider = appComponentProvider;
    this.preferenceStoreProvider = preferenceStoreProvider;
  }

  public static ServiceFactory create(Provider<AppConfigClient> appComponentProvider,
      Provider<PreferenceStore> preferenceStoreProvider) {
    return new ServiceFactory(appComponentProvider, preferenceStoreProvider);
  }

  public static AppConfigRepository newInstance(AppConfigClient appComponent,
      PreferenceStore preferenceStore) {
    return new AppConfigRepository(appComponent, preferenceStore);
  }

  @Override
  public AppConfigRepository get() {
    return newInstance(appComponentProvider.get(), preferenceStoreProvider.get());
  }
}
