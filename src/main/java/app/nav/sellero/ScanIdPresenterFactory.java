/*
 * Supplies TrackingConsent for injection by wrapping a RewardsView. get() resolves the view from
 * its provider on each call and delegates to the static providePresenter, so every call builds a
 * new TrackingConsent; a provider yielding anything but a RewardsView fails at the cast.
 */
package app.nav.sellero;

import javax.inject.Provider;

import app.rewards.view.RewardsView;

public final class ScanIdPresenterFactory implements dagger.internal.Factory {
    public final Provider presenterDepsProvider;

    public ScanIdPresenterFactory(Provider provider) {
        this.presenterDepsProvider = provider;
    }

    public static ScanIdPresenterFactory create(Provider provider) {
        return new ScanIdPresenterFactory(provider);
    }

    public static TrackingConsent providePresenter(RewardsView rewardsView) {
        return new TrackingConsent(rewardsView);
    }

    @Override
    public TrackingConsent get() {
        return providePresenter((RewardsView) presenterDepsProvider.get());
    }
}
