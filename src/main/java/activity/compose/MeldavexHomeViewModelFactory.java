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
        // order get() casts provider, provider2 and provider3.
        return new MeldavexHomeViewModelFactory(meldavexUserAndActivitiesProvider, rewardPartnersAndAmountUseCaseProvider, safeLauncherProvider);
    }

    public static MyActivityViewModel newInstance(GetMeldavexUserAndActivities meldavexUserAndActivities, RewardPartnersAndAmountUseCase rewardPartnersAndAmountUseCase, SafeLauncher safeLauncher) {
        return new MyActivityViewModel(meldavexUserAndActivities, rewardPartnersAndAmountUseCase, safeLauncher);
    }

    private final Provider provider;

    private final Provider provider2;

    private final Provider provider3;

    /**
     * Constructs a new instance.
     */
    public MeldavexHomeViewModelFactory(Provider provider, Provider provider2, Provider provider3) {
        // Raw Provider parameters let a call with reordered arguments compile. The mismatch
        // appears only as ClassCastException in get().
        this.provider = provider;

        this.provider2 = provider2;

        this.provider3 = provider3;
    }

    @Override
    public MyActivityViewModel get() {
        // Every call builds a new MyActivityViewModel from freshly fetched dependencies.
        return newInstance((GetMeldavexUserAndActivities) this.provider.get(), (RewardPartnersAndAmountUseCase) this.provider2.get(), (SafeLauncher) this.provider3.get());
    }
}
