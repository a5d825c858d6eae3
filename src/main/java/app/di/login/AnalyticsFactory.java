/*
 * Dagger factory that builds a new PasswordAnalyticsTracker on each get from the AuthCallback its
 * single provider yields.
 */
package app.di.login;

import auth.result.AuthCallback;

import javax.inject.Provider;

public final class AnalyticsFactory implements dagger.internal.Factory {

    public final Provider authCallbackProvider;

    public AnalyticsFactory(Provider provider) {
        this.authCallbackProvider = provider;
    }

    public static AnalyticsFactory create(Provider provider) {
        return new AnalyticsFactory(provider);
    }

    public static PasswordAnalyticsTracker newInstance(AuthCallback authCallback) {
        return new PasswordAnalyticsTracker(authCallback);
    }

    @Override
    public PasswordAnalyticsTracker get() {
        // If the provider yields something other than an AuthCallback, this cast fails with
        // ClassCastException.
        return newInstance((AuthCallback) this.authCallbackProvider.get());
    }
}
