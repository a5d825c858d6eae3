/*
 * Supplies the Dagger bindings for the HTTP stack: one shared disk cache, header-rewriting
 * interceptors, three OkHttp clients, the Retrofit instances built on them, and API and repository
 * interfaces bound to concrete classes. Every client adds its header interceptor before the
 * logging interceptor, so logs show the rewritten Host and User-Agent. The environment interceptor
 * and the cached Retrofit read the environment once, when they are built. The factsheet client and
 * Retrofit use their own named host and base URL instead. Every binding is a singleton, so the
 * cache, clients and interceptors are shared for the life of the component.
 */
package app.di7

import android.content.Context
import app.auth3.FactsheetRepository
import app.data.EmailPreferences
import app.data.FactsheetDataRepository
import app.data.LogUploader
import app.person4.LoggingClient
import app.person4.TermsLogRepository
import app.repository.EmailPreferencesStore
import app.repository.LogSender
import auth2.AccessTokenAuthenticator
import auth2.JwtTokenAuthenticator
import com.squareup.moshi.Moshi
import dagger.Module
import dagger.Provides
import data.net.AppConfigApi
import data.net.AuthorisationApi
import data.net.Factsheet
import environment.EnvironmentService
import ie.mivania.commonData.net.AuthorizedReferenceApi
import ie.mivania.commonData.net.LoggingApi
import ie.mivania.commonData.net.PersonApi
import ie.mivania.commonData.net.ReferenceApi
import java.io.File
import java.io.IOException
import java.util.Locale
import java.util.concurrent.TimeUnit
import javax.inject.Named
import javax.inject.Singleton
import network.cache.CacheHandler
import network.cache.CachedType
import network.cache.CachingRetrofitBuilder
import network.cache.SparseMethodTypeCache
import okhttp3.Authenticator
import okhttp3.Cache
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Response
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory
import timber.log.Timber

@Module
class NetworkModule2 {

    companion object {
        /**
         * 10 * 1024 * 1024 = 10,485,760 bytes; the product is computed as Int and then widened,
         * well inside Int range.
         */
        private const val CACHE_SIZE = (10 * 1024 * 1024).toLong() // 10 MB

        /**
         * Rewrites each request for the main client. The environment header is touched only when
         * the captive-portal flag is false or null and the request already carries one; that
         * header then gets a single value, the suite name. A request without that header leaves
         * with none. Host and User-Agent are overwritten in every case.
         */
        private fun addEnvironmentHeaders(
            isCaptive: Boolean?,
            suiteName: String,
            baseUri: String,
            userAgent: String,
            chain: Interceptor.Chain): Response {

            val originalRequest = chain.request()
            val requestBuilder = originalRequest.newBuilder()

            if(isCaptive != true) {
                // Remove any existing 'environment' headers
                if(originalRequest.header("environment") != null) {
                    // Dropping every copy first means duplicates set earlier in the chain cannot
                    // survive next to the new value.
                    val newHeader = originalRequest.headers.newBuilder().removeAll("environment").build()
                    requestBuilder.headers(newHeader)
                    // Now add the current one
                    requestBuilder.header("environment", suiteName)
                }
            }

            // set values for host and user agent
            requestBuilder.header("Host", baseUri)
                .header("User-Agent", userAgent)

            val request = requestBuilder.build()

            return chain.proceed(request)
        }

        /**
         * Applies the same Host and User-Agent rewrite for factsheet traffic, with no environment
         * handling; header() replaces any value already present.
         */
        private fun addFactsheetHeaders(
            factsheetUri: String,
            userAgent: String,
            chain: Interceptor.Chain
        ): Response {

            val originalRequest = chain.request()
            val request = originalRequest.newBuilder()
                .header("Host", factsheetUri)
                .header("User-Agent", userAgent)
                .build()

            return chain.proceed(request)
        }
    }

    @Provides
    @Singleton
    fun provideCache(context: Context): Cache {
        // All three clients share this one cache directory under the app cache dir, capped at
        // CACHE_SIZE.
        val cache =  Cache(File(context.cacheDir, "okhttp_cache"), CACHE_SIZE)
        try {
            // Wipes stored responses when the cache is first provided, so nothing cached by an
            // earlier process is reused. An eviction failure is only logged at verbose level, and
            // the cache is still returned.
            cache.evictAll()
        } catch (e: IOException) {
            /**
             * The Sig report requested that we pur in a comment in here, despite us not being
             * concerned if this eviction throws anything. It should be a NO-OP.
             * If you're reading this - just ignore it.  Everything is fine. Nothing to see.
             * Move on. As you were.
             */
            Timber.v("The Sig report requested that we put in a comment in here, despite us not being concerned if this eviction throws anything. It should be a NO-OP.  If you're reading this - just ignore it.  Everything is fine. Nothing to see. Move on. As you were.")
        }
        return cache
    }

    @Singleton
    @Provides
    fun providePersonApi(retrofit: Retrofit): PersonApi = retrofit.create(PersonApi::class.java)


    @Provides
    @Singleton
    @Named("FactsheetHeaderInterceptor")
    fun provideFactsheetHeaderInterceptor(
        @Named("FACTSHEETUR") factsheetApiUri: String,
        @Named("USERAGENT") userAgent: String
    ): Interceptor {
        // Host comes from the FACTSHEETUR binding, which is separate from the FACTSHEETURL base
        // URL used in provideFactsheetRetrofit.
        return Interceptor { chain -> addFactsheetHeaders(factsheetApiUri, userAgent, chain) }
    }

    /**
     * This client has no authenticator and does not retry after a connection failure, so a dropped
     * connection reaches the caller as an error. Connect and read time out after 150 seconds.
     */
    @Provides
    @Singleton
    @Named("FactsheetClient")
    fun provideFactsheetOkHttpClient(
        @Named("FactsheetHeaderInterceptor") headerInterceptor: Interceptor,
        loggingInterceptor: HttpLoggingInterceptor,
        cache: Cache
    ) = OkHttpClient.Builder()
        .addInterceptor(headerInterceptor)
        .addInterceptor(loggingInterceptor)
        .retryOnConnectionFailure(false)
        .connectTimeout(150, TimeUnit.SECONDS)
        .readTimeout(150, TimeUnit.SECONDS)
        .cache(cache)
        .build()

    @Provides
    @Singleton
    @Named("FactsheetRetrofit")
    fun provideFactsheetRetrofit(
        @Named("FactsheetClient") okHttpClient: OkHttpClient,
        @Named("FACTSHEETURL") factsheetApiUrl: String,
        moshi: Moshi
    ): Retrofit {

        // Uses a strict Moshi converter, unlike the lenient one on the cached Retrofit.
        return Retrofit.Builder()
            .client(okHttpClient)
            .baseUrl(factsheetApiUrl)
            .addConverterFactory(MoshiConverterFactory.create(moshi))
            .build()
    }

    @Provides
    @Singleton
    @Named("EnvironmentHeaderInterceptor")
    fun provideEnvironmentInterceptor(
        environmentService: EnvironmentService,
        @Named("USERAGENT") userAgent: String,
        @Named("IS_CAPTIVE_PORTAL") isCaptivePortal: Boolean?
    ): Interceptor {
        // The environment is read once, when this singleton interceptor is created, and later
        // requests reuse the same base URI and suite name. The suite name is lower-cased with the
        // default locale, so a suite named QA is sent as qa.
        val environment = environmentService.getEnvironment()
        val baseUri = environment.baseUri
        val suiteName = environment.suiteName.lowercase(Locale.getDefault())

        return Interceptor { chain -> addEnvironmentHeaders(isCaptivePortal, suiteName, baseUri, userAgent, chain) }
    }

    /**
     * In the main client the session authenticator answers auth challenges, and connection
     * failures are retried.
     */
    @Provides
    @Singleton
    @Named("AppOkHttpClient")
    fun provideOkHttpClient(
        @Named("EnvironmentHeaderInterceptor") headerInterceptor: Interceptor,
        loggingInterceptor: HttpLoggingInterceptor,
        cache: Cache,
        @Named("SessionAuthenticator") authenticator: Authenticator
    ) = OkHttpClient.Builder()
        .authenticator(authenticator)
        .addInterceptor(headerInterceptor)
        .addInterceptor(loggingInterceptor)
        .retryOnConnectionFailure(true)
        .connectTimeout(150, TimeUnit.SECONDS)
        .readTimeout(150, TimeUnit.SECONDS)
        .cache(cache)
        .build()

    /**
     * Exposes AccessTokenAuthenticator under its own name, apart from the session authenticator
     * that AppOkHttpClient takes.
     */
    @Provides
    @Singleton
    @Named("TokenAuthenticator")
    fun provideTokenAuthenticator(authenticator: AccessTokenAuthenticator): Authenticator = authenticator

    /**
     * This API and the other unqualified ones below are created from the unqualified Retrofit
     * binding, not from the factsheet or cached Retrofit.
     */
    @Singleton
    @Provides
    fun provideAppConfigApi(retrofit: Retrofit): AppConfigApi = retrofit.create(AppConfigApi::class.java)

    @Singleton
    @Provides
    fun provideAuthorizedReferenceApi(retrofit: Retrofit) : AuthorizedReferenceApi = retrofit.create(
        AuthorizedReferenceApi::class.java)

    /**
     * This API is the one created from the factsheet Retrofit, so its calls go through the
     * factsheet client and headers.
     */
    @Singleton
    @Provides
    fun provideFactsheetApi(@Named("FactsheetRetrofit") retrofit: Retrofit): Factsheet = retrofit.create(Factsheet::class.java)

    @Provides
    @Singleton
    fun provideRepository(impl: FactsheetRepository): FactsheetDataRepository = impl

    @Provides
    @Singleton
    @Named("SessionAuthenticator")
    fun provideSessionAuthenticator(authenticator: JwtTokenAuthenticator): Authenticator = authenticator

    @Singleton
    @Provides
    fun provideLoggingApi(retrofit: Retrofit): LoggingApi = retrofit.create(LoggingApi::class.java)

    @Provides
    @Singleton
    fun provideLoggingClient(loggingClient: TermsLogRepository): LoggingClient = loggingClient

    @Provides
    @Singleton
    fun provideLoggingRepository(loggingRepository: LogSender): LogUploader = loggingRepository

    @Singleton
    @Provides
    fun provideReferenceApi(retrofit: Retrofit): ReferenceApi = retrofit.create(ReferenceApi::class.java)

    /**
     * Shares the factsheet header interceptor, so its requests carry the factsheet Host. Unlike
     * the factsheet client, it retries after a connection failure.
     */
    @Provides
    @Singleton
    @Named("BasicClient")
    fun provideBasicOkHttpClient(
        @Named("FactsheetHeaderInterceptor") headerInterceptor: Interceptor,
        loggingInterceptor: HttpLoggingInterceptor,
        cache: Cache
    ) = OkHttpClient.Builder()
        .addInterceptor(headerInterceptor)
        .addInterceptor(loggingInterceptor)
        .retryOnConnectionFailure(true)
        .connectTimeout(150, TimeUnit.SECONDS)
        .readTimeout(150, TimeUnit.SECONDS)
        .cache(cache)
        .build()

    @Provides
    @Singleton
    @Named("USERAGENT")
    fun buildUserAgent(@Named("APPLICATION_VERSION_NAME") versionName: String): String {
        // A version name V gives V-r-droid-acme, which both header interceptors send as
        // User-Agent.
        return "$versionName-r-droid-acme"
    }

    @Provides
    @Singleton
    fun provideAuthDataRepository(authDataRepository: EmailPreferencesStore): EmailPreferences = authDataRepository

    @Provides
    @Singleton
    @Named("CachedRetrofit")
    fun provideCachedRetrofit(
        @Named("AppOkHttpClient") okHttpClient: OkHttpClient,
        environmentService: EnvironmentService,
        moshi: Moshi,
        retroCacheBuilder: CachingRetrofitBuilder
    ): Retrofit {

        // The base URL is fixed when this singleton is built; a later environment change does not
        // alter it.
        val baseUrl = environmentService.getEnvironment().baseUrl

        return retroCacheBuilder
            .setOkHttpClient(okHttpClient)
            .baseUrl(baseUrl)
            .addConverterFactory(MoshiConverterFactory.create(moshi).asLenient())
            .build()
    }

    @Provides
    @Singleton
    fun provideRetroCacheBuilder(): CachingRetrofitBuilder {
        // The builder gets a CacheHandler that combines a SparseMethodTypeCache with a factory
        // from CachedType.CachedTypeFactory.
        val cacheTypes = SparseMethodTypeCache()
        val cacheTypeFactory = CachedType.CachedTypeFactory.createFactory()
        return CachingRetrofitBuilder(CacheHandler(cacheTypes, cacheTypeFactory))
    }

    @Singleton
    @Provides
    fun provideAuthorisationApi(retrofit: Retrofit): AuthorisationApi
            = retrofit.create(AuthorisationApi::class.java)
}
