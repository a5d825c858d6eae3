/*
 * Each get() requests a Context from contextProvider and hands it to provideResources. The lookup
 * is repeated on every call, and the provider is the only thing stored.
 */
package app.factory.tordetor;

import android.content.Context;
import android.content.res.Resources;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Gets Resources for the provider's Context through AndroidContextProvider.INSTANCE.
 */
public final class ResourcesFactory implements Factory {

    public final Provider<Context> contextProvider;

    public ResourcesFactory(Provider<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    public static ResourcesFactory create(Provider<Context> contextProvider) {
        return new ResourcesFactory(contextProvider);
    }

    /**
     * This is static, so it works without a factory instance. A null from resourcesOf makes
     * checkNotNullFromProvides throw a NullPointerException.
     */
    public static Resources provideResources(Context context) {
        return Preconditions.checkNotNullFromProvides(AndroidContextProvider.INSTANCE.resourcesOf(context));
    }

    @Override
    public Resources get() {
        return provideResources(contextProvider.get());
    }
}
