/*
 * Builds the network stack in dependency order: an OkHttpClient feeds createRetrofit, and that
 * Retrofit yields either the one-time-password API or an optional mock wrapper. The two provide
 * methods return their argument typed as a repository interface.
 */
package app.factory.network

import android.content.Context
import auth.AuthRepository
import app.data.OneTimePasswordRepository
import app.otp.OtpRepositoryImpl
import app.otp.SessionVerifiedMarker
import com.squareup.moshi.Moshi
import com.mivania.usermgmt.data.net.UserMgmtRestApi
import environment.EnvironmentService
import java.util.concurrent.TimeUnit
import okhttp3.Authenticator
import okhttp3.Cache
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory
import retrofit2.mock.MockRetrofit
import retrofit2.mock.NetworkBehavior

class NetworkModule {

    fun createOkHttpClient(headerInterceptor: Interceptor, loggingInterceptor: HttpLoggingInterceptor, cache: Cache,
                           authenticator: Authenticator): OkHttpClient {
        // Interceptors run in the order added, so the logging interceptor sees headers set by the
        // header interceptor; the authenticator answers authentication challenges.
        return OkHttpClient.Builder()
            .authenticator(authenticator)
            .addInterceptor(headerInterceptor)
            .addInterceptor(loggingInterceptor)
            .retryOnConnectionFailure(true)
            .connectTimeout(150, TimeUnit.SECONDS)
            .readTimeout(150, TimeUnit.SECONDS)
            .cache(cache)
            .build()
    }

    fun provideOneTimePasswordRepository(oneTimePasswordDataRepository: OtpRepositoryImpl): OneTimePasswordRepository = oneTimePasswordDataRepository

    fun provideAuthRepository(authDataRepository: SessionVerifiedMarker): AuthRepository = authDataRepository

    /**
     * The base URL is read once here, so a later environment switch leaves this Retrofit
     * unchanged.
     */
    fun createRetrofit(okHttpClient: OkHttpClient, environmentService: EnvironmentService, moshi: Moshi): Retrofit =
        Retrofit.Builder()
        .client(okHttpClient)
        .baseUrl(environmentService.currentEnvironment().baseUrl)
        .addConverterFactory(MoshiConverterFactory.create(moshi).asLenient())
        .build()

    fun createOneTimePasswordApi(retrofit: Retrofit, mockRetrofit: MockRetrofit?, context: Context): UserMgmtRestApi.OneTimePassword {
        val service = UserMgmtRestApi.OneTimePassword::class.java

        // Each check throws IllegalArgumentException; a non-null mockRetrofit always fails here.
        require(service.isInterface) { "API declarations must be interfaces." }
        require(service.interfaces.isEmpty()) { "API interfaces must not extend other interfaces." }
        require(mockRetrofit == null) { "Mock Api is Only Allowed for Debug Builds." }

        return retrofit.create(service)
    }

    /**
     * Returns a mock with default network behavior only when useMock is true, otherwise null.
     */
    fun createMockRetrofit(retrofit: Retrofit, useMock: Boolean): MockRetrofit? {
        if (useMock) {
            return MockRetrofit.Builder(retrofit).networkBehavior(NetworkBehavior.create()).build()
        }

        return null
    }
}
