/*
 * Yields the HttpLoggingInterceptor made by NetworkModule.createLoggingInterceptor. It uses
 * NetworkModule, not NetworkModule2, and takes no other input.
 */
package app.di7;

import okhttp3.logging.HttpLoggingInterceptor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class HttpLoggingInterceptorFactory implements Factory {
    public final NetworkModule module;

    public HttpLoggingInterceptorFactory(NetworkModule module) {
        this.module = module;
    }

    public static HttpLoggingInterceptorFactory create(NetworkModule module) {
        return new HttpLoggingInterceptorFactory(module);
    }

    public static HttpLoggingInterceptor provideHttpLoggingInterceptor(NetworkModule module) {
        // A null interceptor from the module becomes a NullPointerException.
        return Preconditions.checkNotNullFromProvides(module.createLoggingInterceptor());
    }

    @Override
    public HttpLoggingInterceptor get() {
        return provideHttpLoggingInterceptor(module);
    }
}
