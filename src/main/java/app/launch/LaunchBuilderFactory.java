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
     * Providers are positional: provider is the startup gate, provider2 the launcher and provider3
     * the result helper. Their distinct type arguments make a swap a compile error.
     */
    public LaunchBuilderFactory(Provider<StartupGateInteractor> provider, Provider<SafeLauncher> provider2, Provider<ActivityResultHelper> provider3) {
        this.startupGateInteractorProvider = provider;
        this.safeLauncherProvider = provider2;
        this.activityResultHelperProvider = provider3;
    }

    public static LaunchBuilderFactory create(Provider<StartupGateInteractor> provider, Provider<SafeLauncher> provider2, Provider<ActivityResultHelper> provider3) {
        return new LaunchBuilderFactory(provider, provider2, provider3);
    }

    /**
     * Argument order must match LaunchViewModel's constructor.
     */
    public static LaunchViewModel newLaunchBuilder(StartupGateInteractor startupGateInteractor, SafeLauncher safeLauncher, ActivityResultHelper activityResultHelper) {
        return new LaunchViewModel(startupGateInteractor, safeLauncher, activityResultHelper);
    }

    @Override
    public LaunchViewModel get() {
        // Each call fetches all three dependencies and returns a new view model.
        return newLaunchBuilder(this.startupGateInteractorProvider.get(), this.safeLauncherProvider.get(), this.activityResultHelperProvider.get());
    }
}
