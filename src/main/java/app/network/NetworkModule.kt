/*
 * Builds the network stack in three layers: an OkHttpClient with authentication, headers, logging
 * and a cache; a Retrofit instance that reaches that client lazily; and the MeldaVexApiV3 service
 * created from that Retrofit. The base URL is read from the current environment once, when
 * provideRetrofit runs.
 */
package app.network

import com.squareup.moshi.Moshi
import com.mivania.meldavex.data.net.MeldaVexApiV3
import environment.EnvironmentService
import okhttp3.Authenticator
import okhttp3.Cache
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory
import java.util.concurrent.TimeUnit
import dagger.Lazy

class NetworkModule {

  /**
   * Because the client comes through dagger.Lazy, it is not built until the first call is made.
   * asLenient lets Moshi accept JSON that breaks strict syntax rules.
   */
  fun provideRetrofit(okHttpClient: Lazy<OkHttpClient>, environmentService: EnvironmentService, moshi: Moshi): Retrofit {
    return Retrofit.Builder()
      // The client is fetched from the provider each time a call is created
      .callFactory { okHttpClient.get().newCall(it) }
      .baseUrl(environmentService.currentEnvironment().baseUrl)
      .addConverterFactory(MoshiConverterFactory.create(moshi).asLenient())
      .build()
  }

  fun provideOkHttpClient(
    headerInterceptor: Interceptor,
    loggingInterceptor: HttpLoggingInterceptor,
    cache: Cache,
    authenticator: Authenticator
  ): OkHttpClient {
    // Interceptors run in the order they are added, so the logging interceptor sees requests after
    // the header interceptor has changed them. The authenticator is used when a response asks for
    // credentials. Connect and read each time out after 150 seconds.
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

  fun provideMeldaVexApi(retrofit: Retrofit): MeldaVexApiV3 {
    return retrofit.create(MeldaVexApiV3::class.java)
  }

}
