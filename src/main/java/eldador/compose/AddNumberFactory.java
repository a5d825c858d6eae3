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
    public AddNumberFactory(Provider openHoursInteractorProvider, Provider myTeamCorInteractorProvider, Provider requestOneTimePasswordUseCaseProvider, Provider openingHoursCalculatorProvider, Provider safeLauncherProvider) {
        this.sessionProvider = openHoursInteractorProvider;
        this.repositoryProvider = myTeamCorInteractorProvider;
        this.userProvider = requestOneTimePasswordUseCaseProvider;
        this.analyticsProvider = openingHoursCalculatorProvider;
        this.resourcesProvider = safeLauncherProvider;
    }

    public static AddNumberFactory create(Provider openHoursInteractorProvider, Provider myTeamCorInteractorProvider, Provider requestOneTimePasswordUseCaseProvider, Provider openingHoursCalculatorProvider, Provider safeLauncherProvider) {
        return new AddNumberFactory(openHoursInteractorProvider, myTeamCorInteractorProvider, requestOneTimePasswordUseCaseProvider, openingHoursCalculatorProvider, safeLauncherProvider);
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
