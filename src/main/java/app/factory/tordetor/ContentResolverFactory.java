package app.factory.tordetor;

import android.content.ContentResolver;
import android.content.Context;

import javax.inject.Provider;

import xo.e;
import xo.h;

/**
 * Gets the ContentResolver for the provider's Context through AndroidContextProvider.instance.
 */
public final class ContentResolverFactory implements e {

    public final Provider<Context> contextProvider;

    public ContentResolverFactory(
            Provider<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    public static ContentResolverFactory create(Provider<Context> contextProvider) {
        return new ContentResolverFactory(contextProvider);
    }

    public static ContentResolver provideContentResolver(Context context) {
        return h.f(
                AndroidContextProvider.instance.contentResolverOf(context));
    }

    /**
     * The Context is resolved on every call, so the resolver always comes from the currently bound
     * Context.
     */
    @Override
    public ContentResolver get() {
        return provideContentResolver(contextProvider.get());
    }
}
