/*
 * Dagger factory that turns an AccessTokenAuthenticator into the okhttp3 Authenticator returned by
 * NetworkModule2.provideTokenAuthenticator. get() resolves the source from sourceProvider and
 * delegates to the static provideAuthenticator, which rejects a null module result.
 */
package app.di7;

import auth2.AccessTokenAuthenticator;

import javax.inject.Provider;

import okhttp3.Authenticator;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AuthenticatorFactory2 implements Factory<Authenticator> {
    public final NetworkModule2 module;
    public final Provider<AccessTokenAuthenticator> sourceProvider;

    public AuthenticatorFactory2(NetworkModule2 module, Provider<AccessTokenAuthenticator> sourceProvider) {
        this.module = module;
        this.sourceProvider = sourceProvider;
    }

    public static AuthenticatorFactory2 create(NetworkModule2 module, Provider<AccessTokenAuthenticator> sourceProvider) {
        return new AuthenticatorFactory2(module, sourceProvider);
    }

    public static Authenticator provideAuthenticator(
            NetworkModule2 module,
            AccessTokenAuthenticator source
    ) {
        return Preconditions.checkNotNullFromProvides(module.provideTokenAuthenticator(source));
    }

    @Override
    public Authenticator get() {
        // A source is requested from the provider on every call, and nothing is kept between
        // calls.
        return provideAuthenticator(module, sourceProvider.get());
    }
}
