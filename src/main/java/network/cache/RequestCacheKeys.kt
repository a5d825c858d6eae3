/*
 * Keys a request by hashing its URL text followed by method.
 */
package network.cache

import okhttp3.Request

abstract class RequestCacheKeys {

    companion object {
        fun cacheKeyOf(request: Request): Int =
            (request.url.toString() + request.method).hashCode()
    }
}
