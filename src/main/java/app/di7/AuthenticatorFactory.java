/*
 * Adapts a JwtTokenAuthenticator into an OkHttp Authenticator by handing it to
 * module.provideSessionAuthenticator on every get().
 */
package app.di7;

import auth2.JwtTokenAuthenticator;

import javax.inject.Provider;

import okhttp3.Authenticator;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AuthenticatorFactory implements Factory {
    public final NetworkModule2 module;
    /**
     * Supplies the JwtTokenAuthenticator, which is read once per get() and not kept.
     */
    public final Provider<JwtTokenAuthenticator> clientProvider;

    public AuthenticatorFactory(NetworkModule2 module, Provider<JwtTokenAuthenticator> clientProvider) {
        this.module = module;
        this.clientProvider = clientProvider;
    }

    public static AuthenticatorFactory create(NetworkModule2 module, Provider<JwtTokenAuthenticator> clientProvider) {
        return new AuthenticatorFactory(module, clientProvider);
    }

    public static Authenticator provideAuthenticator(NetworkModule2 module, JwtTokenAuthenticator jwtTokenAuthenticator) {
        // If the module returns null, this throws a NullPointerException.
        return Preconditions.checkNotNullFromProvides(module.provideSessionAuthenticator(jwtTokenAuthenticator));
    }

    @Override
    public Authenticator get() {
        return provideAuthenticator(module, clientProvider.get());
    }
}
