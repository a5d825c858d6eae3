/*
 * Network-level OkHttp interceptor that forces cache headers onto responses of requests registered
 * as cacheable. The registry lookup uses the same key that CachingCallAdapter.adapt stored when
 * the call was adapted, so only calls from @Cache-annotated methods qualify. A qualifying response
 * must be a successful GET with a body.
 */
package network.cache

import okhttp3.Interceptor
import okhttp3.Response
import timber.log.Timber
import text.isNotNullOrBlank

internal class CacheInterceptor(private val cacheHandler: CacheHandler) : Interceptor {

    /**
     * Sets cache headers on the server response if the request was registered to be cached
     * [see CachingCallAdapter.adapt]
     */
    override fun intercept(chain: Interceptor.Chain): Response {

        val request = chain.request()

        // The key is computed from the request before it proceeds, so the same URL and method give
        // the same key that was registered.
        val cachedType = cacheHandler.methodCache[RequestCacheKeys.cacheKeyOf(request)]

        val response = chain.proceed(request)

        when {
            cachedType != null -> when {
                chain.request().method != "GET"
                        || !response.isSuccessful
                        || response.body == null -> Timber.d(
                    "Response didn't match caching requirements: %s",
                    request.url
                )

                //keep the response's own cache headers if they already allow caching
                else -> {
                    val cacheControlValue = response.header("Cache-Control")
                    val pragma = response.header("Pragma")
                    val expires = response.header("Expires")

                    when {
                        cacheControlValue == null
                                || cacheControlValue.contains("no-store")
                                || cacheControlValue.contains("no-cache")
                                || cacheControlValue.contains("must-revalidate")
                                || cacheControlValue.contains("max-age=0")
                                || pragma.isNotNullOrBlank()
                                || expires.isNotNullOrBlank() -> {

                            Timber.d("Caching response: %s", request.url)

                            return response.newBuilder()
                                .removeHeader("Pragma")
                                .removeHeader("Expires")
                                .header("Cache-Control", "public, max-age=120")
                                .build()
                        }

                        else ->
                            Timber.d("No cache headers needed: %s", request.url)
                    }
                }
            }
            else -> Timber.d("Not caching response: %s", request.url)
        }

        return response
    }
}
