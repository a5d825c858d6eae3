package app.factory.network;

import app.otp.SessionVerifiedMarker;

import javax.inject.Provider;

import auth.AuthRepository;

import xo.e;
import xo.h;

/**
 * Supplies AuthRepository, which the module builds from a SessionVerifiedMarker.
 */
public final class ServiceApiFactory implements e {

    public final NetworkModule module;
    /**
     * Despite the name, this yields a SessionVerifiedMarker, not an API.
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

    public static AuthRepository provideServiceApi(NetworkModule module, SessionVerifiedMarker realApi) {
        return h.f(module.provideAuthRepository(realApi));
    }

    @Override
    public AuthRepository get() {
        return provideServiceApi(module, realApiProvider.get());
    }
}
