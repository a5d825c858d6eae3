package app.di7;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * get() returns module.buildUserAgent applied to the String from provider, not the input String
 * itself; it is recomputed on every call.
 */
public final class BaseUrlFactory implements Factory {
    public final NetworkModule2 module;
    public final Provider<String> provider;

    public BaseUrlFactory(NetworkModule2 module, Provider<String> provider) {
        this.module = module;
        this.provider = provider;
    }

    public static BaseUrlFactory create(NetworkModule2 module, Provider<String> provider) {
        return new BaseUrlFactory(module, provider);
    }

    public static String provideBaseUrl(NetworkModule2 module, String versionName) {
        return Preconditions.checkNotNullFromProvides(module.buildUserAgent(versionName));
    }

    @Override
    public String get() {
        return provideBaseUrl(module, provider.get());
    }
}
