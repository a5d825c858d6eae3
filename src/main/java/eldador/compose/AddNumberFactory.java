package eldador.compose;

import javax.inject.Provider;

import app.dashboard.di.RequestOneTimePasswordUseCase;
import app.factories.SafeLauncher;
import app.team.GetTwoFactorAuthOpenHoursInteractor;
import app.team.MyTeamCorInteractor;
import com.mivania.usermgmt.features.eldador.EldaDorViewModel;

/**
 * The field names do not describe what each provider supplies; only the casts in get() show which
 * type each must yield.
 */
public final class AddNumberFactory implements dagger.internal.Factory {
    public final Provider analyticsProvider;
    public final Provider repositoryProvider;
    public final Provider resourcesProvider;
    public final Provider sessionProvider;
    public final Provider userProvider;

    /**
     * Position decides the wiring: GetTwoFactorAuthOpenHoursInteractor, MyTeamCorInteractor,
     * RequestOneTimePasswordUseCase, OpeningHoursCalculator, then SafeLauncher.
     */
    public AddNumberFactory(Provider provider, Provider provider2, Provider provider3, Provider provider4, Provider provider5) {
        this.sessionProvider = provider;
        this.repositoryProvider = provider2;
        this.userProvider = provider3;
        this.analyticsProvider = provider4;
        this.resourcesProvider = provider5;
    }

    public static AddNumberFactory create(Provider provider, Provider provider2, Provider provider3, Provider provider4, Provider provider5) {
        return new AddNumberFactory(provider, provider2, provider3, provider4, provider5);
    }

    public static EldaDorViewModel provideEldaDor(GetTwoFactorAuthOpenHoursInteractor openHoursInteractor, MyTeamCorInteractor myTeamCorInteractor, RequestOneTimePasswordUseCase requestOneTimePasswordUseCase, OpeningHoursCalculator openingHoursCalculator, SafeLauncher safeLauncher) {
        return new EldaDorViewModel(openHoursInteractor, myTeamCorInteractor, requestOneTimePasswordUseCase, openingHoursCalculator, safeLauncher);
    }

    @Override
    public EldaDorViewModel get() {
        // A provider of the wrong type fails here as a ClassCastException, not when the factory is
        // built.
        return provideEldaDor((GetTwoFactorAuthOpenHoursInteractor) sessionProvider.get(), (MyTeamCorInteractor) repositoryProvider.get(), (RequestOneTimePasswordUseCase) userProvider.get(), (OpeningHoursCalculator) analyticsProvider.get(), (SafeLauncher) resourcesProvider.get());
    }
}
