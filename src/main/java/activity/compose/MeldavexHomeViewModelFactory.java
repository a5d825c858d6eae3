/*
 * Dagger factory for MyActivityViewModel. It keeps three providers, and each get() pulls one value
 * from each, casts it and hands all three to newInstance, which runs the view model constructor.
 * Nothing is cached, so every get() returns a new view model built from freshly fetched
 * dependencies.
 */
package activity.compose;

import javax.inject.Provider;

import app.activity.GetMeldavexUserAndActivities;
import app.factories.SafeLauncher;
import com.mivania.meldavex.myactivity.MyActivityViewModel;
import dagger.internal.Factory;
import feature.callback.factory.RewardPartnersAndAmountUseCase;

/**
 * A creation functor.
 */
public final class MeldavexHomeViewModelFactory implements Factory {
    public static MeldavexHomeViewModelFactory create(Provider<GetMeldavexUserAndActivities> meldavexUserAndActivitiesProvider, Provider<RewardPartnersAndAmountUseCase> rewardPartnersAndAmountUseCaseProvider, Provider<SafeLauncher> safeLauncherProvider) {
        // The order must stay user and activities, reward partners, then launcher. That is the
        // order the constructor stores them in.
        return new MeldavexHomeViewModelFactory(meldavexUserAndActivitiesProvider, rewardPartnersAndAmountUseCaseProvider, safeLauncherProvider);
    }

    /**
     * Builds the view model straight from ready dependencies, bypassing the providers.
     */
    public static MyActivityViewModel newInstance(GetMeldavexUserAndActivities meldavexUserAndActivities, RewardPartnersAndAmountUseCase rewardPartnersAndAmountUseCase, SafeLauncher safeLauncher) {
        return new MyActivityViewModel(meldavexUserAndActivities, rewardPartnersAndAmountUseCase, safeLauncher);
    }

    /**
     * The fields hold raw Provider types, so the casts in get() are the only type check.
     */
    private final Provider meldavexUserAndActivitiesProvider;

    private final Provider rewardPartnersAndAmountUseCaseProvider;

    private final Provider safeLauncherProvider;

    /**
     * Constructs a new instance.
     */
    public MeldavexHomeViewModelFactory(Provider meldavexUserAndActivitiesProvider, Provider rewardPartnersAndAmountUseCaseProvider, Provider safeLauncherProvider) {
        this.meldavexUserAndActivitiesProvider = meldavexUserAndActivitiesProvider;

        this.rewardPartnersAndAmountUseCaseProvider = rewardPartnersAndAmountUseCaseProvider;

        this.safeLauncherProvider = safeLauncherProvider;
    }

    @Override
    public MyActivityViewModel get() {
        // Java evaluates the arguments left to right, so the user and activities provider is
        // called first and the launcher provider last. A provider that yields the wrong type
        // throws ClassCastException here.
        return newInstance((GetMeldavexUserAndActivities) this.meldavexUserAndActivitiesProvider.get(), (RewardPartnersAndAmountUseCase) this.rewardPartnersAndAmountUseCaseProvider.get(), (SafeLauncher) this.safeLauncherProvider.get());
    }
}
