/*
 * Supplies an AuthRepository by handing a SessionVerifiedMarker from realApiProvider to
 * NetworkModule.provideAuthRepository. Each get() asks the provider again.
 */
package app.factory.network;

import app.otp.SessionVerifiedMarker;

import javax.inject.Provider;

import auth.AuthRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ServiceApiFactory implements Factory {

    public final NetworkModule module;
    /**
     * Yields a SessionVerifiedMarker, the only input the module takes here.
     */
    public final Provider<SessionVerifiedMarker> realApiProvider;

    public ServiceApiFactory(NetworkModule module,
            Provider<SessionVerifiedMarker> realApiProvider) {
        this.module = module;
        this.realApiProvider = realApiProvider;
    }

    public static ServiceApiFactory create(NetworkModule module,
            Provider<SessionVerifiedMarker> realApiProvider) {
        return new ServiceApiFactory(module, realApiProvider);
    }

    /**
     * The result is an AuthRepository. A null from the module throws a NullPointerException
     * through checkNotNullFromProvides.
     */
    public static AuthRepository provideServiceApi(NetworkModule module, SessionVerifiedMarker realApi) {
        return Preconditions.checkNotNullFromProvides(module.provideAuthRepository(realApi));
    }

    @Override
    public AuthRepository get() {
        return provideServiceApi(module, realApiProvider.get());
    }
}
