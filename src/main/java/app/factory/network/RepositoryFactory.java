/*
 * Supplies a OneTimePasswordRepository by passing an OtpRepositoryImpl from realApiProvider to
 * NetworkModule.provideOneTimePasswordRepository. The provider is asked again on each get().
 */
package app.factory.network;

import app.otp.OtpRepositoryImpl;

import javax.inject.Provider;

import app.data.OneTimePasswordRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RepositoryFactory implements Factory {

    public final NetworkModule module;
    public final Provider<OtpRepositoryImpl> realApiProvider;

    public RepositoryFactory(NetworkModule module,
            Provider<OtpRepositoryImpl> realApiProvider) {
        this.module = module;
        this.realApiProvider = realApiProvider;
    }

    public static RepositoryFactory create(NetworkModule module,
            Provider<OtpRepositoryImpl> realApiProvider) {
        return new RepositoryFactory(module, realApiProvider);
    }

    /**
     * This is static, so the repository can be built without a factory instance. A null from the
     * module throws a NullPointerException through checkNotNullFromProvides.
     */
    public static OneTimePasswordRepository provideRepository(NetworkModule module,
            OtpRepositoryImpl realApi) {
        return Preconditions.checkNotNullFromProvides(module.provideOneTimePasswordRepository(realApi));
    }

    @Override
    public OneTimePasswordRepository get() {
        return provideRepository(module, realApiProvider.get());
    }
}
