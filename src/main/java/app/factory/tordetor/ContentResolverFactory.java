/*
 * Each get() asks contextProvider for a Context and hands it to provideContentResolver. No
 * resolver is kept between calls.
 */
package app.factory.tordetor;

import android.content.ContentResolver;
import android.content.Context;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Gets the ContentResolver for the provider's Context through AndroidContextProvider.INSTANCE.
 */
public final class ContentResolverFactory implements Factory {

    public final Provider<Context> contextProvider;

    public ContentResolverFactory(
            Provider<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    public static ContentResolverFactory create(Provider<Context> contextProvider) {
        return new ContentResolverFactory(contextProvider);
    }

    /**
     * If contentResolverOf returns null, checkNotNullFromProvides throws a NullPointerException,
     * so this method never returns a null resolver.
     */
    public static ContentResolver provideContentResolver(Context context) {
        return Preconditions.checkNotNullFromProvides(
                AndroidContextProvider.INSTANCE.contentResolverOf(context));
    }

    @Override
    public ContentResolver get() {
        return provideContentResolver(contextProvider.get());
    }
}
