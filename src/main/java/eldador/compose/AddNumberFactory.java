/*
 * Builds the EldaDor view model from five dependencies: two interactors, a one-time password use
 * case, an OpeningHoursCalculator and a SafeLauncher. get() resolves every provider on each call
 * and passes the results to the static provideEldaDor, which constructs a new EldaDorViewModel
 * each time. The fields are declared in a different order from the constructor parameters, so the
 * constructor's parameter positions, not the field order, decide which provider feeds which
 * argument.
 */
package eldador.compose;

import javax.inject.Provider;

import app.dashboard.di.RequestOneTimePasswordUseCase;
import app.factories.SafeLauncher;
import app.team.GetTwoFactorAuthOpenHoursInteractor;
import app.team.MyTeamCorInteractor;
import com.mivania.usermgmt.features.eldador.EldaDorViewModel;

public final class AddNumberFactory implements dagger.internal.Factory {
    public final Provider openingHoursCalculatorProvider;
    public final Provider myTeamCorInteractorProvider;
    public final Provider safeLauncherProvider;
    public final Provider openHoursInteractorProvider;
    public final Provider requestOneTimePasswordUseCaseProvider;

    /**
     * Position decides the wiring: GetTwoFactorAuthOpenHoursInteractor, MyTeamCorInteractor,
     * RequestOneTimePasswordUseCase, OpeningHoursCalculator, then SafeLauncher.
     */
    public AddNumberFactory(Provider openHoursInteractorProvider, Provider myTeamCorInteractorProvider, Provider requestOneTimePasswordUseCaseProvider, Provider openingHoursCalculatorProvider, Provider safeLauncherProvider) {
        this.openHoursInteractorProvider = openHoursInteractorProvider;
        this.myTeamCorInteractorProvider = myTeamCorInteractorProvider;
        this.requestOneTimePasswordUseCaseProvider = requestOneTimePasswordUseCaseProvider;
        this.openingHoursCalculatorProvider = openingHoursCalculatorProvider;
        this.safeLauncherProvider = safeLauncherProvider;
    }

    public static AddNumberFactory create(Provider openHoursInteractorProvider, Provider myTeamCorInteractorProvider, Provider requestOneTimePasswordUseCaseProvider, Provider openingHoursCalculatorProvider, Provider safeLauncherProvider) {
        return new AddNumberFactory(openHoursInteractorProvider, myTeamCorInteractorProvider, requestOneTimePasswordUseCaseProvider, openingHoursCalculatorProvider, safeLauncherProvider);
    }

    /**
     * Arguments pass straight through, in the same order, to the view model constructor; no checks
     * happen here, so a null dependency reaches the view model unchanged.
     */
    public static EldaDorViewModel provideEldaDor(GetTwoFactorAuthOpenHoursInteractor openHoursInteractor, MyTeamCorInteractor myTeamCorInteractor, RequestOneTimePasswordUseCase requestOneTimePasswordUseCase, OpeningHoursCalculator openingHoursCalculator, SafeLauncher safeLauncher) {
        return new EldaDorViewModel(openHoursInteractor, myTeamCorInteractor, requestOneTimePasswordUseCase, openingHoursCalculator, safeLauncher);
    }

    @Override
    public EldaDorViewModel get() {
        // Each cast is checked at run time, so a provider registered in the wrong position throws
        // a ClassCastException here on the first get() rather than when the factory is created.
        return provideEldaDor((GetTwoFactorAuthOpenHoursInteractor) openHoursInteractorProvider.get(), (MyTeamCorInteractor) myTeamCorInteractorProvider.get(), (RequestOneTimePasswordUseCase) requestOneTimePasswordUseCaseProvider.get(), (OpeningHoursCalculator) openingHoursCalculatorProvider.get(), (SafeLauncher) safeLauncherProvider.get());
    }
}
