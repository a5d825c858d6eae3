package app.di7;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * get() returns module.buildUserAgent applied to the String from versionNameProvider, not the input String
 * itself; it is recomputed on every call.
 */
public final class BaseUrlFactory implements Factory {
    public final NetworkModule2 module;
    public final Provider<String> versionNameProvider;

    public BaseUrlFactory(NetworkModule2 module, Provider<String> versionNameProvider) {
        this.module = module;
        this.versionNameProvider = versionNameProvider;
    }

    public static BaseUrlFactory create(NetworkModule2 module, Provider<String> versionNameProvider) {
        return new BaseUrlFactory(module, versionNameProvider);
    }

    public static String provideUserAgent(NetworkModule2 module, String versionName) {
        return Preconditions.checkNotNullFromProvides(module.buildUserAgent(versionName));
    }

    @Override
    public String get() {
        return provideUserAgent(module, versionNameProvider.get());
    }
}
