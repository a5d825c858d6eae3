/*
 * Supplies the OneTimePassword API object built by NetworkModule.createOneTimePasswordApi from a
 * Retrofit, a MockRetrofit and an Android Context. get() resolves all three from their providers
 * on each call, so a Retrofit and a MockRetrofit are both requested every time.
 */
package app.factory.network;

import android.content.Context;

import com.mivania.usermgmt.data.net.UserMgmtRestApi.OneTimePassword;

import javax.inject.Provider;

import retrofit2.Retrofit;
import retrofit2.mock.MockRetrofit;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class OneTimePasswordFactory implements Factory {

    public final NetworkModule module;
    public final Provider<Retrofit> retrofitProvider;
    public final Provider<MockRetrofit> mockProvider;
    public final Provider<Context> contextProvider;

    public OneTimePasswordFactory(
            NetworkModule module,
            Provider<Retrofit> retrofitProvider,
            Provider<MockRetrofit> mockProvider,
            Provider<Context> contextProvider) {
        this.module = module;
        this.retrofitProvider = retrofitProvider;
        this.mockProvider = mockProvider;
        this.contextProvider = contextProvider;
    }

    public static OneTimePasswordFactory create(
            NetworkModule module,
            Provider<Retrofit> retrofitProvider,
            Provider<MockRetrofit> mockProvider,
            Provider<Context> contextProvider) {
        return new OneTimePasswordFactory(
                module, retrofitProvider, mockProvider, contextProvider);
    }

    /**
     * A null result from the module makes checkNotNullFromProvides throw a NullPointerException,
     * so this method never returns a null API object.
     */
    public static OneTimePassword provideOneTimePassword(NetworkModule module, Retrofit retrofit,
            MockRetrofit mock,
            Context context) {
        return Preconditions.checkNotNullFromProvides(
                module.createOneTimePasswordApi(retrofit, mock, context));
    }

    @Override
    public OneTimePassword get() {
        // The providers are called left to right: retrofit, then mock, then context.
        return provideOneTimePassword(
                module, retrofitProvider.get(), mockProvider.get(), contextProvider.get());
    }
}
