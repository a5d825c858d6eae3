/*
 * Creates a LaunchViewModel from a StartupGateInteractor, a SafeLauncher and an
 * ActivityResultHelper. get() resolves the three providers in constructor order and passes the
 * results to newLaunchBuilder, which calls the view model constructor, so each get() yields a new
 * view model. create and newLaunchBuilder let callers skip building an instance or holding
 * providers.
 */
package app.launch;

import javax.inject.Provider;

import app.activityresult.ActivityResultHelper;
import app.factories.SafeLauncher;
import app.startup.StartupGateInteractor;

import com.mivania.launch.features.launch.LaunchViewModel;

import dagger.internal.Factory;

public final class LaunchBuilderFactory implements Factory<LaunchViewModel> {
    public final Provider<ActivityResultHelper> activityResultHelperProvider;
    public final Provider<SafeLauncher> safeLauncherProvider;
    public final Provider<StartupGateInteractor> startupGateInteractorProvider;

    /**
     * Providers are positional: the first is the startup gate, the second the launcher and the third
     * the result helper. Their distinct type arguments make a swap a compile error.
     */
    public LaunchBuilderFactory(Provider<StartupGateInteractor> startupGateInteractorProvider, Provider<SafeLauncher> safeLauncherProvider, Provider<ActivityResultHelper> activityResultHelperProvider) {
        this.startupGateInteractorProvider = startupGateInteractorProvider;
        this.safeLauncherProvider = safeLauncherProvider;
        this.activityResultHelperProvider = activityResultHelperProvider;
    }

    public static LaunchBuilderFactory create(Provider<StartupGateInteractor> startupGateInteractorProvider, Provider<SafeLauncher> safeLauncherProvider, Provider<ActivityResultHelper> activityResultHelperProvider) {
        return new LaunchBuilderFactory(startupGateInteractorProvider, safeLauncherProvider, activityResultHelperProvider);
    }

    /**
     * Argument order must match LaunchViewModel's constructor: gate, then launcher, then helper.
     */
    public static LaunchViewModel newLaunchBuilder(StartupGateInteractor startupGateInteractor, SafeLauncher safeLauncher, ActivityResultHelper activityResultHelper) {
        return new LaunchViewModel(startupGateInteractor, safeLauncher, activityResultHelper);
    }

    @Override
    public LaunchViewModel get() {
        // Arguments evaluate left to right, so the gate provider is queried first and the helper
        // provider last; if one throws, the rest are not queried and no view model is built.
        return newLaunchBuilder(this.startupGateInteractorProvider.get(), this.safeLauncherProvider.get(), this.activityResultHelperProvider.get());
    }
}
