/*
 * Dagger factory that builds a new AnalyticsTracker around the RewardsView its provider yields,
 * once per get() call.
 */
package activity.compose;

import javax.inject.Provider;

import app.rewards.view.RewardsView;
import dagger.internal.Factory;

/**
 * A creation functor.
 */
public final class SingleDependencyFactory implements Factory {
    public static SingleDependencyFactory create(Provider<RewardsView> rewardsViewProvider) {
        return new SingleDependencyFactory(rewardsViewProvider);
    }

    /**
     * Constructs the tracker directly from a RewardsView, for callers without a provider.
     */
    public static AnalyticsTracker newInstance(RewardsView rewardsView) {
        return new AnalyticsTracker(rewardsView);
    }

    private final Provider rewardsViewProvider;

    /**
     * Constructs a new instance.
     */
    public SingleDependencyFactory(Provider rewardsViewProvider) {
        this.rewardsViewProvider = rewardsViewProvider;
    }

    @Override
    public AnalyticsTracker get() {
        // The provider must yield a RewardsView, or the cast throws ClassCastException.
        return newInstance((RewardsView) this.rewardsViewProvider.get());
    }
}
