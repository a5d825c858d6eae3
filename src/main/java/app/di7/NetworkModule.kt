/*
 * Assembles the HTTP stack: an interceptor that rewrites request headers, a body-level logger, two
 * OkHttp clients, a Moshi with date adapters, and Retrofit instances that receive the client
 * through Lazy. The interceptor and logger are both passed into createAuthenticatedClient.
 * Environment values are read once, when each interceptor or Retrofit is built, so only objects
 * built afterwards see a later change of environment.
 */
package app.di7

import app.data.StripeConfig
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import data.net.adapter.JodaDateTimeAdapter
import data.net.adapter.JodaTimestampAdapter
import data.net.adapter.MultipleFormatsDateAdapter
import data.net.adapter.ServiceAdapter
import environment.EnvironmentService
import dagger.Lazy
import okhttp3.Authenticator
import okhttp3.Call
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory
import timber.log.Timber
import java.util.Locale
import java.util.concurrent.TimeUnit

class NetworkModule {

    companion object {
        /**
         * Used for both connect and read timeouts on each client, so each wait can last up to 150
         * seconds.
         */
        private const val TIMEOUT_IN_SECONDS = 150L

        /**
         * Touches the environment header only when skipEnvironment is false or null and the
         * request already has one. Host, User-Agent and Authorization are always set, replacing
         * any earlier value.
         */
        fun addEnvironmentHeaders(
            skipEnvironment: Boolean?,
            suiteName: String,
            uri: String,
            userAgent: String,
            authRepository: StripeConfig,
            chain: okhttp3.Interceptor.Chain
        ): Response {
            val request = chain.request().let {
                val requestBuilder = it.newBuilder()

                // Replaces an existing environment header with the lowercase suite name
                if (skipEnvironment != true) {
                    val environment = it.header("environment")
                    environment?.let { _ ->
                        val suiteNameLower = suiteName.lowercase(Locale.getDefault())
                        // Strips every existing environment value before adding one. A suite name
                        // of "QA" yields "qa", lowercased with the default locale.
                        requestBuilder.headers(it.headers.newBuilder().removeAll("environment").build())
                        requestBuilder.header("environment", suiteNameLower)
                    }
                }

                requestBuilder.header("Host", uri)
                requestBuilder.header("User-Agent", userAgent)
                // A null access token throws here, so the request never reaches the network.
                requestBuilder.header("Authorization", authRepository.getAccessToken()!!)
                requestBuilder.build()
            }

            return chain.proceed(request)
        }

        fun logMessage(message: String) {
            Timber.d(message)
        }

        /**
         * Getting the Lazy here defers building the client until Retrofit makes its first call.
         */
        fun createCall(okHttpClient: Lazy<OkHttpClient>, request: Request): Call =
            okHttpClient.get().newCall(request)

        fun createCallFromProvider(okHttpClient: Lazy<OkHttpClient>, request: Request): Call =
            okHttpClient.get().newCall(request)
    }


    fun createEnvironmentInterceptor(
        environmentService: EnvironmentService,
        userAgent: String,
        skipEnvironment: Boolean?,
        authRepository: StripeConfig
    ): Interceptor {

        val environment = environmentService.selectedEnvironment
        val uri = environment.baseUri
        val suiteName = environment.suiteName

        return Interceptor { chain ->
            addEnvironmentHeaders(skipEnvironment, suiteName, uri, userAgent, authRepository, chain)
        }
    }

    fun createLoggingInterceptor(): HttpLoggingInterceptor {
        // BODY level logs headers and bodies through Timber debug, with the Authorization value
        // masked.
        return HttpLoggingInterceptor(::logMessage).apply {
            level = HttpLoggingInterceptor.Level.BODY
            redactHeader("Authorization")
        }
    }

    /**
     * Has no header interceptor or authenticator, so its requests go out unchanged apart from
     * logging.
     */
    fun createOkHttpClient(loggingInterceptor: HttpLoggingInterceptor): OkHttpClient {
        return OkHttpClient.Builder()
            .addInterceptor(loggingInterceptor)
            .retryOnConnectionFailure(true)
            .connectTimeout(TIMEOUT_IN_SECONDS, TimeUnit.SECONDS)
            .readTimeout(TIMEOUT_IN_SECONDS, TimeUnit.SECONDS)
            .build()
    }

    /**
     * Moshi tries adapters in the order they were added, so the date adapters take precedence over
     * the reflective factory for their types.
     */
    fun createMoshi(): Moshi =
        Moshi.Builder()
            .add(JodaDateTimeAdapter)
            .add(JodaTimestampAdapter)
            .add(MultipleFormatsDateAdapter)
            .add(KotlinJsonAdapterFactory())
            .add(ServiceAdapter)
            .build()

    fun createAuthenticatedClient(
        headerInterceptor: Interceptor,
        loggingInterceptor: HttpLoggingInterceptor,
        authenticator: Authenticator
    ): OkHttpClient {
        // The header interceptor runs before the logger, so the logs show the rewritten headers.
        // The authenticator is consulted when a response is 401.
        return OkHttpClient.Builder()
            .authenticator(authenticator)
            .addInterceptor(headerInterceptor)
            .addInterceptor(loggingInterceptor)
            .retryOnConnectionFailure(true)
            .connectTimeout(TIMEOUT_IN_SECONDS, TimeUnit.SECONDS)
            .readTimeout(TIMEOUT_IN_SECONDS, TimeUnit.SECONDS)
            .build()
    }

    fun createRetrofit(
        moshi: Moshi,
        envService: EnvironmentService,
        okHttpClient: Lazy<OkHttpClient>
    ): Retrofit {
        // The base URL is fixed at build time. asLenient makes the converter accept JSON that
        // strict parsing would reject.
        val url = envService.selectedEnvironment.baseUrl
        return Retrofit.Builder()
            .callFactory { request ->
                createCall(okHttpClient, request)
            }
            .baseUrl(url)
            .addConverterFactory(MoshiConverterFactory.create(moshi).asLenient())
            .build()
    }

    /**
     * Same setup as createRetrofit, with calls routed through createCallFromProvider.
     */
    fun createRetrofitWithCalls(
        moshi: Moshi,
        envService: EnvironmentService,
        okHttpClient: Lazy<OkHttpClient>
    ): Retrofit {
        val url = envService.selectedEnvironment.baseUrl

        return Retrofit.Builder()
            .callFactory { request -> createCallFromProvider(okHttpClient, request) }
            .baseUrl(url)
            .addConverterFactory(MoshiConverterFactory.create(moshi).asLenient())
            .build()
    }
}
