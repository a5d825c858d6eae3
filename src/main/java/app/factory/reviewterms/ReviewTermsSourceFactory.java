/*
 * Dagger factory producing a new ValidationDialogAnalytics on every get(), built around the
 * AnalyticsRepository its provider supplies. Whether that repository is shared depends on the
 * provider.
 */
package app.factory.reviewterms;

import app.data.AnalyticsRepository;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class ReviewTermsSourceFactory implements Factory<ValidationDialogAnalytics> {
    public final Provider sourceProvider;

    public ReviewTermsSourceFactory(Provider provider) {
        this.sourceProvider = provider;
    }

    public static ReviewTermsSourceFactory create(Provider provider) {
        return new ReviewTermsSourceFactory(provider);
    }

    public static ValidationDialogAnalytics newInstance(AnalyticsRepository analyticsRepository) {
        return new ValidationDialogAnalytics(analyticsRepository);
    }

    @Override
    public ValidationDialogAnalytics get() {
        // Casting the raw provider value means a mis-bound provider fails with ClassCastException
        // at this point.
        return newInstance((AnalyticsRepository) this.sourceProvider.get());
    }
}
