package app.repository

import app.data.StripeConfig
import okhttp3.Interceptor
import okhttp3.Response

class AuthInterceptor(
    private val authRepository: StripeConfig,
) : Interceptor {

    /**
     * Intercepts outgoing HTTP requests to add the access token to the Authorization header.
     *
     * @param chain the chain of interceptors in the OkHTTP client
     *
     * @return the HTTP response
     */
    override fun intercept(chain: Interceptor.Chain): Response {
        val original = chain.request()
        // Read on every request, so a changed token applies to the next call.
        val accessToken = authRepository.getAccessToken()
        // addHeader appends, so an Authorization header already on the request stays alongside
        // this one.
        val requestBuilder = original.newBuilder().addHeader("Authorization", "$accessToken").url(original.url)
        return chain.proceed(requestBuilder.build())
    }
}
