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
     * The first provider must supply AnalyticsRepository and the second RewardsView; swapping them
     * fails on the casts in get.
     */
    public RegisterOnWebsitePresenterFactory(Provider provider, Provider provider2) {
        this.analyticsRepositoryProvider = provider;
        this.rewardsViewProvider = provider2;
    }

    public static RegisterOnWebsitePresenterFactory create(Provider provider, Provider provider2) {
        return new RegisterOnWebsitePresenterFactory(provider, provider2);
    }

    public static MeldavexRedirectTracker newInstance(AnalyticsRepository analyticsRepository, RewardsView rewardsView) {
        return new MeldavexRedirectTracker(analyticsRepository, rewardsView);
    }

    @Override
    public MeldavexRedirectTracker get() {
        return newInstance((AnalyticsRepository) this.analyticsRepositoryProvider.get(), (RewardsView) this.rewardsViewProvider.get());
    }
}
