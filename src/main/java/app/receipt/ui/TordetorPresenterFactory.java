/*
 * Builds a ReceiptAnalyticsTracker around a ScreenNavigator. get() and newInstance differ only in
 * whether the navigator comes from the single provider or is passed in by the caller.
 */
package app.receipt.ui;

import javax.inject.Provider;

import app.navigation4.ScreenNavigator;
import dagger.internal.Factory;

public final class TordetorPresenterFactory implements Factory {

    public final Provider sourceProvider;

    public TordetorPresenterFactory(Provider sourceProvider) {

        this.sourceProvider = sourceProvider;
    }

    /**
     * Nothing is cached, so each call constructs a new tracker.
     */
    @Override public ReceiptAnalyticsTracker get() {

        return newInstance((ScreenNavigator) sourceProvider.get());
    }

    public static TordetorPresenterFactory create(Provider sourceProvider) {

        return new TordetorPresenterFactory(sourceProvider);
    }

    public static ReceiptAnalyticsTracker newInstance(ScreenNavigator source) {

        return new ReceiptAnalyticsTracker(source);
    }
}
