package app.factory.tordetor;

import android.content.Context;
import android.content.res.Resources;

import javax.inject.Provider;

import xo.e;
import xo.h;

/**
 * Gets Resources for the provider's Context through AndroidContextProvider.instance.
 */
public final class ResourcesFactory implements e {

    public final Provider<Context> contextProvider;

    public ResourcesFactory(Provider<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    public static ResourcesFactory create(Provider<Context> contextProvider) {
        return new ResourcesFactory(contextProvider);
    }

    public static Resources provideResources(Context context) {
        return h.f(AndroidContextProvider.instance.resourcesOf(context));
    }

    /**
     * The Context is resolved again on every call before the lookup.
     */
    @Override
    public Resources get() {
        return provideResources(contextProvider.get());
    }
}
