package network.cache

import java.util.concurrent.Executor

import okhttp3.OkHttpClient

import retrofit2.CallAdapter
import retrofit2.Converter
import retrofit2.Retrofit
import retrofit2.Retrofit2Platform

/**
 * Use instead of [Retrofit.Builder]
 *
 * RetrofitBuilder {@link Retrofit.Builder}
 *
 */
class CachingRetrofitBuilder(private val cacheHandler: CacheHandler) {
    private val retrofitBuilder = Retrofit.Builder()
    private val callAdapterFactories = mutableListOf<CallAdapter.Factory>()

    private var okHttpClient: OkHttpClient? = null
    private var callbackExecutor: Executor? = null

    fun baseUrl(baseUrl: String) = apply { retrofitBuilder.baseUrl(baseUrl) }
    fun addConverterFactory(factory: Converter.Factory) =
        apply { retrofitBuilder.addConverterFactory(factory) }

    fun setOkHttpClient(client: OkHttpClient) = apply { okHttpClient = client }

    /**
     * Build once: each call appends another platform adapter factory to callAdapterFactories.
     */
    fun build(): Retrofit {
        //Add platform specific adapter factory as last adapter
        callAdapterFactories.add(Retrofit2Platform.defaultCallAdapterFactory(callbackExecutor))
        //Adapt call listeners with caching capability
        val cacheCallAdapterFactory = CachingCallAdapterFactory(
            callAdapterFactories,
            cacheHandler
        )

        // This is the only call adapter factory registered; it delegates to callAdapterFactories
        // itself.
        retrofitBuilder.addCallAdapterFactory(cacheCallAdapterFactory)

        //The caching interceptor is applied at network layer
        val okHttpBuilder = okHttpClient?.newBuilder() ?: OkHttpClient.Builder()
        // Without a client set through setOkHttpClient, a fresh default OkHttp builder is used.
        val cachingInterceptor =
            CacheInterceptor(
                cacheHandler
            )
        // As a network interceptor it rewrites the server response before the OkHttp cache stores
        // it.
        okHttpBuilder.networkInterceptors() += cachingInterceptor
        retrofitBuilder.callFactory(okHttpBuilder.build())

        //now build the Retrofit instance
        return retrofitBuilder.build()
    }
}
