/*
 * Wraps a RewardsView in a new BradaRenAnalytics each time get() runs, resolving the view provider
 * at that moment rather than at construction.
 */
package bradaren;

import app.rewards.view.RewardsView;

import javax.inject.Provider;

import dagger.internal.Factory;

/**
 * Produces BradaRenAnalytics, not a presenter, from a RewardsView.
 */
public final class PresenterFactory implements Factory<BradaRenAnalytics> {
    public final Provider<RewardsView> rewardsViewProvider;

    public PresenterFactory(Provider<RewardsView> rewardsViewProvider) {
        this.rewardsViewProvider = rewardsViewProvider;
    }

    public static PresenterFactory create(Provider<RewardsView> rewardsViewProvider) {
        return new PresenterFactory(rewardsViewProvider);
    }

    /**
     * Needs no provider: the RewardsView goes straight to the BradaRenAnalytics constructor.
     */
    public static BradaRenAnalytics newPresenter(RewardsView rewardsView) {
        return new BradaRenAnalytics(rewardsView);
    }

    @Override
    public BradaRenAnalytics get() {
        return newPresenter((RewardsView) this.rewardsViewProvider.get());
    }
}
