/*
 * Builds an AccessTokenAuthenticator from a StripeConfig, a RefreshTokenUseCase and a
 * FirebaseCrashlytics instance. create() stores the three providers. get() resolves them in that
 * order before newInstance calls the authenticator constructor, so each call returns a new
 * authenticator.
 */
package auth2;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import javax.inject.Provider;

import app.data.StripeConfig;
import refreshtoken.RefreshTokenUseCase;
import dagger.internal.Factory;

public final class CrashlyticsReporterFactory implements Factory {

    /**
     * Position matters more than name here: sourceProvider must supply the StripeConfig,
     * metricsProvider the RefreshTokenUseCase, and crashlyticsProvider the FirebaseCrashlytics.
     */
    public final Provider sourceProvider;
    public final Provider metricsProvider;
    public final Provider crashlyticsProvider;

    public CrashlyticsReporterFactory(Provider sourceProvider,
            Provider metricsProvider, Provider crashlyticsProvider) {

        this.sourceProvider = sourceProvider;
        this.metricsProvider = metricsProvider;
        this.crashlyticsProvider = crashlyticsProvider;
    }

    /**
     * Each cast checks the provider's value only at runtime, so a misordered create() call fails
     * here with a ClassCastException.
     */
    @Override public AccessTokenAuthenticator get() {

        return newInstance(
            (StripeConfig) sourceProvider.get(),
            (RefreshTokenUseCase) metricsProvider.get(),
            (FirebaseCrashlytics) crashlyticsProvider.get()
        );
    }

    public static CrashlyticsReporterFactory create(Provider sourceProvider,
            Provider metricsProvider, Provider crashlyticsProvider) {

        return new CrashlyticsReporterFactory(sourceProvider, metricsProvider, crashlyticsProvider);
    }

    public static AccessTokenAuthenticator newInstance(StripeConfig config,
            RefreshTokenUseCase useCase, FirebaseCrashlytics crashlytics) {

        return new AccessTokenAuthenticator(config, useCase, crashlytics);
    }
}
