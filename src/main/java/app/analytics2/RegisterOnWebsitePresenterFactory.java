/*
 * Dagger factory for MeldavexRedirectTracker. create and the constructor only store the two
 * providers. Each get resolves both providers at call time and hands the results to newInstance,
 * so every call builds a separate tracker. newInstance can also be called directly with ready-made
 * dependencies.
 */
package app.analytics2;

import app.data.AnalyticsRepository;

import app.rewards.view.RewardsView;

import javax.inject.Provider;

/**
 * Builds a new MeldavexRedirectTracker on each get from the repository and rewards view providers.
 */
public final class RegisterOnWebsitePresenterFactory implements dagger.internal.Factory {

    public final Provider analyticsRepositoryProvider;

    public final Provider rewardsViewProvider;

    /**
     * Order is positional: the first provider is read as the AnalyticsRepository and the second as
     * the RewardsView.
     */
    public RegisterOnWebsitePresenterFactory(Provider analyticsRepositoryProvider, Provider rewardsViewProvider) {
        this.analyticsRepositoryProvider = analyticsRepositoryProvider;
        this.rewardsViewProvider = rewardsViewProvider;
    }

    public static RegisterOnWebsitePresenterFactory create(Provider analyticsRepositoryProvider, Provider rewardsViewProvider) {
        return new RegisterOnWebsitePresenterFactory(analyticsRepositoryProvider, rewardsViewProvider);
    }

    public static MeldavexRedirectTracker newInstance(AnalyticsRepository analyticsRepository, RewardsView rewardsView) {
        return new MeldavexRedirectTracker(analyticsRepository, rewardsView);
    }

    @Override
    public MeldavexRedirectTracker get() {
        // A provider that yields the wrong type fails this cast with ClassCastException at get
        // time, not at construction.
        return newInstance((AnalyticsRepository) this.analyticsRepositoryProvider.get(), (RewardsView) this.rewardsViewProvider.get());
    }
}
