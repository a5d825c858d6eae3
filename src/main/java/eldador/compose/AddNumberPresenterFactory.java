/*
 * Supplies AnalyticsTracker instances built from AuthCallbacks. get() reads the callbacks from
 * presenterProvider on each call and passes them to the static providePresenter, so every call
 * yields a new tracker; the field name differs from the constructor parameter but holds the same
 * provider.
 */
package eldador.compose;

import javax.inject.Provider;

import app.auth4.AuthCallbacks;

public final class AddNumberPresenterFactory implements dagger.internal.Factory {
    public final Provider presenterProvider;

    public AddNumberPresenterFactory(Provider authCallbacksProvider) {
        this.presenterProvider = authCallbacksProvider;
    }

    public static AddNumberPresenterFactory create(Provider authCallbacksProvider) {
        return new AddNumberPresenterFactory(authCallbacksProvider);
    }

    public static AnalyticsTracker providePresenter(AuthCallbacks authCallbacks) {
        return new AnalyticsTracker(authCallbacks);
    }

    @Override
    public AnalyticsTracker get() {
        return providePresenter((AuthCallbacks) presenterProvider.get());
    }
}
