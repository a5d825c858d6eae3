/*
 * Builds MaintenanceActions from a Fragment and an ActivityInjector. get() resolves
 * fragmentProvider and then routerProvider, and newInstance passes both to the constructor.
 * MaintenanceActions is the type that MaintenanceMembersInjector places in a MaintenanceView's
 * maintenanceRouter field.
 */
package maintenance;

import androidx.fragment.app.Fragment;

import javax.inject.Provider;

import app.biometric.ActivityInjector;
import dagger.internal.Factory;

public final class MaintenanceFragmentFactory implements Factory {

    public final Provider fragmentProvider;
    public final Provider routerProvider;

    public MaintenanceFragmentFactory(Provider fragmentProvider, Provider routerProvider) {

        this.fragmentProvider = fragmentProvider;
        this.routerProvider = routerProvider;
    }

    /**
     * Each call builds a new MaintenanceActions. routerProvider must supply an ActivityInjector,
     * or the cast fails with a ClassCastException.
     */
    @Override public MaintenanceActions get() {

        return newInstance(
            (Fragment) fragmentProvider.get(),
            (ActivityInjector) routerProvider.get()
        );
    }

    public static MaintenanceFragmentFactory create(Provider fragmentProvider,
            Provider routerProvider) {

        return new MaintenanceFragmentFactory(fragmentProvider, routerProvider);
    }

    public static MaintenanceActions newInstance(Fragment fragment, ActivityInjector router) {

        return new MaintenanceActions(fragment, router);
    }
}
