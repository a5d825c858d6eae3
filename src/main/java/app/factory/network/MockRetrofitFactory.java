/*
 * Supplies a MockRetrofit made by NetworkModule.createMockRetrofit from a Retrofit and a boolean
 * flag. Each get() pulls a Retrofit and a Boolean from their providers and hands both, with the
 * stored module, to provideMockRetrofit.
 */
package app.factory.network;

import javax.inject.Provider;

import retrofit2.Retrofit;
import retrofit2.mock.MockRetrofit;

import dagger.internal.Factory;

public final class MockRetrofitFactory implements Factory {

    public final NetworkModule module;
    public final Provider<Retrofit> retrofitProvider;
    public final Provider<Boolean> networkBehaviorProvider;

    public MockRetrofitFactory(
            NetworkModule module,
            Provider<Retrofit> retrofitProvider,
            Provider<Boolean> networkBehaviorProvider) {
        this.module = module;
        this.retrofitProvider = retrofitProvider;
        this.networkBehaviorProvider = networkBehaviorProvider;
    }

    public static MockRetrofitFactory create(
            NetworkModule module,
            Provider<Retrofit> retrofitProvider,
            Provider<Boolean> networkBehaviorProvider) {
        return new MockRetrofitFactory(module, retrofitProvider, networkBehaviorProvider);
    }

    /**
     * No null check is applied to the module's result, so a null MockRetrofit reaches the caller
     * unchanged.
     */
    public static MockRetrofit provideMockRetrofit(
            NetworkModule module, Retrofit retrofit, boolean networkBehavior) {
        return module.createMockRetrofit(retrofit, networkBehavior);
    }

    @Override
    public MockRetrofit get() {
        // The Boolean from networkBehaviorProvider is unboxed to boolean here, so a null value
        // throws a NullPointerException.
        return provideMockRetrofit(module, retrofitProvider.get(), networkBehaviorProvider.get());
    }
}
