/*
 * Builds an OkHttp Interceptor by passing two Strings to module.provideFactsheetHeaderInterceptor.
 * The first String comes from nameProvider and the second from valueProvider.
 */
package app.di7;

import javax.inject.Provider;

import okhttp3.Interceptor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApiKeyInterceptorFactory implements Factory {
    public final NetworkModule2 module;
    public final Provider<String> nameProvider;
    public final Provider<String> valueProvider;

    public ApiKeyInterceptorFactory(NetworkModule2 module, Provider<String> nameProvider, Provider<String> valueProvider) {
        this.module = module;
        this.nameProvider = nameProvider;
        this.valueProvider = valueProvider;
    }

    public static ApiKeyInterceptorFactory create(NetworkModule2 module, Provider<String> nameProvider, Provider<String> valueProvider) {
        return new ApiKeyInterceptorFactory(module, nameProvider, valueProvider);
    }

    /**
     * The parameters are named factsheetApiUri and userAgent. get() passes nameProvider's value as
     * the first and valueProvider's as the second, so swapping the providers swaps the arguments.
     */
    public static Interceptor provideApiKeyInterceptor(NetworkModule2 module, String factsheetApiUri, String userAgent) {
        // A null interceptor from the module makes this throw a NullPointerException.
        return Preconditions.checkNotNullFromProvides(module.provideFactsheetHeaderInterceptor(factsheetApiUri, userAgent));
    }

    @Override
    public Interceptor get() {
        return provideApiKeyInterceptor(module, nameProvider.get(), valueProvider.get());
    }
}
