/*
 * Creates the okhttp3 Cache for a Context through module.provideCache. get() resolves the Context
 * from contextProvider and calls the module each time.
 */
package app.di7;

import android.content.Context;

import javax.inject.Provider;

import okhttp3.Cache;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class HttpCacheFactory implements Factory {
    public final NetworkModule2 module;
    public final Provider<Context> contextProvider;

    public HttpCacheFactory(NetworkModule2 module, Provider<Context> contextProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
    }

    public static Cache provideHttpCache(NetworkModule2 module, Context context) {
        // If the module returns null, this throws a NullPointerException.
        return Preconditions.checkNotNullFromProvides(module.provideCache(context));
    }

    public static HttpCacheFactory create(NetworkModule2 module, Provider<Context> contextProvider) {
        return new HttpCacheFactory(module, contextProvider);
    }

    @Override
    public Cache get() {
        return provideHttpCache(this.module, this.contextProvider.get());
    }
}
