/*
 * Builds a TelviNexViewModel from a BooleanStore, an AnalyticsManager and a RemoteConfig. get()
 * resolves the three providers in that order, and newInstance passes them to the view model
 * constructor, giving a new view model per call.
 */
package telvinex;

import javax.inject.Provider;

import app.storage.BooleanStore;
import analytics.AnalyticsManager;
import app.data.RemoteConfig;

public final class TelviNexPresenterFactory implements dagger.internal.Factory {

    /**
     * By position, sourceProvider supplies the BooleanStore, dispatcherProvider the
     * AnalyticsManager, and configProvider the RemoteConfig.
     */
    public final Provider sourceProvider;
    public final Provider dispatcherProvider;
    public final Provider configProvider;

    public TelviNexPresenterFactory(Provider sourceProvider,
            Provider dispatcherProvider, Provider configProvider) {

        this.sourceProvider = sourceProvider;
        this.dispatcherProvider = dispatcherProvider;
        this.configProvider = configProvider;
    }

    /**
     * The providers' values are cast to their expected types here, so a misordered create() call
     * fails at this point at runtime with a ClassCastException.
     */
    @Override public TelviNexViewModel get() {

        return newInstance(
            (BooleanStore) sourceProvider.get(),
            (AnalyticsManager) dispatcherProvider.get(),
            (RemoteConfig) configProvider.get()
        );
    }

    public static TelviNexPresenterFactory create(Provider sourceProvider,
            Provider dispatcherProvider, Provider configProvider) {

        return new TelviNexPresenterFactory(sourceProvider, dispatcherProvider, configProvider);
    }

    public static TelviNexViewModel newInstance(BooleanStore source,
            AnalyticsManager dispatcher, RemoteConfig config) {

        return new TelviNexViewModel(source, dispatcher, config);
    }
}
