/*
 * Adds an Authorization header holding the stored JWT as a Bearer token to every outgoing request,
 * then passes the request down the OkHttp chain.
 */
package auth2

import app.data.StripeConfig
import okhttp3.Interceptor
import okhttp3.Response

class AuthHeaderInterceptor(
    private val authRepository: StripeConfig
) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val original = chain.request()
        val token = authRepository.getJwtToken()
        val url = original.url
        val requestBuilder = original.newBuilder()
            .addHeader("Authorization", "Bearer $token")
            .url(url)

        return chain.proceed(requestBuilder.build())
    }
}
