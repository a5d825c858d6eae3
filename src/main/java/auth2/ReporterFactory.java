/*
 * Builds a JwtTokenAuthenticator from a StripeConfig and a RefreshTokenUseCase. These are the same
 * two types that CrashlyticsReporterFactory passes to AccessTokenAuthenticator, which also takes a
 * FirebaseCrashlytics.
 */
package auth2;

import javax.inject.Provider;

import app.data.StripeConfig;
import refreshtoken.RefreshTokenUseCase;
import dagger.internal.Factory;

public final class ReporterFactory implements Factory {

    public final Provider firstProvider;
    public final Provider secondProvider;

    public ReporterFactory(Provider firstProvider, Provider secondProvider) {

        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
    }

    /**
     * The first provider must supply the StripeConfig and the second the RefreshTokenUseCase. A
     * mismatch shows up only as a ClassCastException when this method runs.
     */
    @Override public JwtTokenAuthenticator get() {

        return newInstance(
            (StripeConfig) firstProvider.get(),
            (RefreshTokenUseCase) secondProvider.get()
        );
    }

    public static ReporterFactory create(Provider firstProvider, Provider secondProvider) {

        return new ReporterFactory(firstProvider, secondProvider);
    }

    public static JwtTokenAuthenticator newInstance(StripeConfig sp,
            RefreshTokenUseCase refresher) {

        return new JwtTokenAuthenticator(sp, refresher);
    }
}
