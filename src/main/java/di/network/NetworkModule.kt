package di.network

import android.content.Context
import com.squareup.moshi.Moshi
import com.mivania.tordetor.data.net.TordeTorAPI
import environment.EnvironmentService
import okhttp3.Call
import okhttp3.Request
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory
import retrofit2.mock.MockRetrofit
import retrofit2.mock.NetworkBehavior
import dagger.Lazy
import okhttp3.OkHttpClient

/**
 * Creates the Retrofit instances and the TordeTorAPI service of the network layer.
 */
class NetworkModule {

    // Provide initialized Retrofit object.
    fun provideRetrofit(
            moshi: Moshi,
            envService: EnvironmentService,
            okHttpClient: Lazy<OkHttpClient>
    ): Retrofit {
        // The call factory runs for every request, so the client is taken from the provider per
        // call, not once at build time. Lenient Moshi also accepts malformed JSON.
        return Retrofit.Builder()
                .callFactory { request -> createCall(okHttpClient, request) }
                .baseUrl(envService.currentEnvironment().baseUrl)
                .addConverterFactory(MoshiConverterFactory.create(moshi).asLenient())
                .build()
    }

    // Creates a MockRetrofit object from a NetworkBehavior which is used to determine whether
    // calls should be executed/fail/take time.
    fun createMockRetrofit(retrofit: Retrofit, mockEnabled: Boolean): MockRetrofit? {
        // When mockEnabled is true, the result makes provideTordeTorApi throw.
        return if (mockEnabled)
            MockRetrofit.Builder(retrofit).networkBehavior(NetworkBehavior.create()).build()
        else null
    }

    /**
     * The method returns the TordeTorAPI interface configured with Retrofit.
     * A non-null [mockRetrofit] is rejected; the real retrofit object is always used.
     */
    fun provideTordeTorApi(
            retrofit: Retrofit,
            mockRetrofit: MockRetrofit?,
            context: Context
    ): TordeTorAPI {

        // Validate the @API service interface
        require(TordeTorAPI::class.java.isInterface) { "API declarations must be interfaces." }
        // Retrofit rejects service interfaces that extend others.
        require(TordeTorAPI::class.java.interfaces.isEmpty()) {
            "API interfaces must not extend other interfaces."
        }
        // Mock APIs are not supported
        if (mockRetrofit != null) {
            // Any non-null mockRetrofit fails here, even when a real retrofit is supplied.
            throw IllegalArgumentException(String.format("Mock Api is Only Allowed for Debug Builds."))
        }

        // Return the real TordeTorAPI object created.
        return retrofit.create(TordeTorAPI::class.java)
    }

    /**
     * The function creates a Call object using the given request using the Okhttp client
     */
    companion object {
        /**
         * The OkHttpClient comes from the provider on every call, so it may differ between
         * requests.
         */
        fun createCall(okHttpClient: Lazy<OkHttpClient>, request: Request): Call {
            // Get the OkHttpClient instance from the provider
            val client = okHttpClient.get()

            // Create a new Call object using the provided request
            return client.newCall(request)
        }
    }
}
