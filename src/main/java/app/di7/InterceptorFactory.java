/*
 * Builds an OkHttp Interceptor with NetworkModule.createEnvironmentInterceptor from four inputs:
 * an EnvironmentService, a String, a Boolean and a StripeConfig. The providers are named only by
 * position. get() passes first through fourth in order, matching the parameters
 * environmentService, userAgent, skipEnvironment and stripeConfig.
 */
package app.di7;

import app.data.StripeConfig;

import environment.EnvironmentService;

import javax.inject.Provider;

import okhttp3.Interceptor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class InterceptorFactory implements Factory {
    public final NetworkModule module;
    public final Provider<EnvironmentService> firstProvider;
    public final Provider<String> secondProvider;
    /**
     * Supplies a boxed Boolean. Whatever this provider returns goes to the module unchanged.
     */
    public final Provider<Boolean> thirdProvider;
    public final Provider<StripeConfig> fourthProvider;

    public InterceptorFactory(NetworkModule module, Provider<EnvironmentService> firstProvider, Provider<String> secondProvider, Provider<Boolean> thirdProvider, Provider<StripeConfig> fourthProvider) {
        this.module = module;
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
        this.thirdProvider = thirdProvider;
        this.fourthProvider = fourthProvider;
    }

    public static InterceptorFactory create(NetworkModule module, Provider<EnvironmentService> firstProvider, Provider<String> secondProvider, Provider<Boolean> thirdProvider, Provider<StripeConfig> fourthProvider) {
        return new InterceptorFactory(module, firstProvider, secondProvider, thirdProvider, fourthProvider);
    }

    public static Interceptor provideInterceptor(NetworkModule module, EnvironmentService environmentService, String userAgent, Boolean skipEnvironment, StripeConfig stripeConfig) {
        // A null Interceptor from the module makes this throw a NullPointerException.
        return Preconditions.checkNotNullFromProvides(module.createEnvironmentInterceptor(environmentService, userAgent, skipEnvironment, stripeConfig));
    }

    @Override
    public Interceptor get() {
        // The providers are called left to right, first to fourth, on every get(). If one throws,
        // the later ones are not reached.
        return provideInterceptor(module, firstProvider.get(), secondProvider.get(), thirdProvider.get(), fourthProvider.get());
    }
}
