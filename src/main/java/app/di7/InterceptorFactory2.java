/*
 * Dagger factory that builds an okhttp3 Interceptor by passing an EnvironmentService, a String tag
 * and a Boolean flag to NetworkModule2.provideEnvironmentInterceptor. get() draws the three values
 * from their providers and hands them to the static provideInterceptor, which throws if the module
 * returns null.
 */
package app.di7;

import javax.inject.Provider;

import environment.EnvironmentService;

import okhttp3.Interceptor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class InterceptorFactory2 implements Factory<Interceptor> {
    public final NetworkModule2 module;
    public final Provider<EnvironmentService> configProvider;
    public final Provider<String> tagProvider;
    public final Provider<Boolean> enabledProvider;

    public InterceptorFactory2(
            NetworkModule2 module,
            Provider<EnvironmentService> configProvider,
            Provider<String> tagProvider,
            Provider<Boolean> enabledProvider
    ) {
        this.module = module;
        this.configProvider = configProvider;
        this.tagProvider = tagProvider;
        this.enabledProvider = enabledProvider;
    }

    public static InterceptorFactory2 create(
            NetworkModule2 module,
            Provider<EnvironmentService> configProvider,
            Provider<String> tagProvider,
            Provider<Boolean> enabledProvider
    ) {
        return new InterceptorFactory2(module, configProvider, tagProvider, enabledProvider);
    }

    public static Interceptor provideInterceptor(
            NetworkModule2 module,
            EnvironmentService config,
            String tag,
            Boolean enabled
    ) {
        // enabled is not unboxed here, so a null value from enabledProvider reaches the module
        // unchanged.
        return Preconditions.checkNotNullFromProvides(module.provideEnvironmentInterceptor(config, tag, enabled));
    }

    @Override
    public Interceptor get() {
        // Providers are queried in parameter order: config, then tag, then enabled; each call
        // resolves them again.
        return provideInterceptor(
                module,
                configProvider.get(),
                tagProvider.get(),
                enabledProvider.get()
        );
    }
}
