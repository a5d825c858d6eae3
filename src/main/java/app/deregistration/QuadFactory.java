/*
 * Dagger factory that builds a new TwoFactorDeRegistrationViewModel on every get() from four
 * providers: biometrics check, logout, analytics and launcher. get() casts each provider's value
 * and passes them to newInstance. newInstance can also be called directly with ready objects, and
 * create() is a static equivalent of the constructor.
 */
package app.deregistration;

import javax.inject.Provider;

import app.di.repository.CanUseBiometricsInteractor;
import app.di.repository.LogoutInteractor;
import app.factories.SafeLauncher;
import dagger.internal.Factory;
import app.analytics.AnalyticsService;
import com.mivania.usermgmt.features.twofactorderegistration.TwoFactorDeRegistrationViewModel;

public final class QuadFactory implements Factory {
    public final Provider launcherProvider;
    public final Provider analyticsProvider;
    public final Provider logoutProvider;
    public final Provider biometricsProvider;

    /**
     * Parameter order (biometrics, logout, analytics, launcher) differs from field order. All four
     * are raw Providers, so swapped arguments compile and only fail at the casts in get().
     */
    public QuadFactory(Provider biometricsProvider, Provider logoutProvider, Provider analyticsProvider, Provider launcherProvider) {
        this.biometricsProvider = biometricsProvider;
        this.logoutProvider = logoutProvider;
        this.analyticsProvider = analyticsProvider;
        this.launcherProvider = launcherProvider;
    }

    @Override
    public TwoFactorDeRegistrationViewModel get() {
        // Nothing is cached: each get() asks all four providers again, and a provider of the wrong
        // type ends in ClassCastException here.
        CanUseBiometricsInteractor biometricsInteractor = (CanUseBiometricsInteractor) this.biometricsProvider.get();
        LogoutInteractor logoutInteractor = (LogoutInteractor) this.logoutProvider.get();
        AnalyticsService analyticsService = (AnalyticsService) this.analyticsProvider.get();
        SafeLauncher launcher = (SafeLauncher) this.launcherProvider.get();
        return newInstance(biometricsInteractor, logoutInteractor, analyticsService, launcher);
    }

    public static QuadFactory create(Provider biometricsProvider, Provider logoutProvider, Provider analyticsProvider, Provider launcherProvider) {
        return new QuadFactory(biometricsProvider, logoutProvider, analyticsProvider, launcherProvider);
    }

    public static TwoFactorDeRegistrationViewModel newInstance(CanUseBiometricsInteractor biometricsInteractor, LogoutInteractor logoutInteractor, AnalyticsService analyticsService, SafeLauncher launcher) {
        return new TwoFactorDeRegistrationViewModel(biometricsInteractor, logoutInteractor, analyticsService, launcher);
    }
}
