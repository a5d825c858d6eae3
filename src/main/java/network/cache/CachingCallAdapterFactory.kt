/*
 * Wraps Retrofit's call adapter lookup so that methods annotated with @Cache register their
 * requests before they run. get asks each delegate factory in list order, and the first non-null
 * adapter wins. That adapter is wrapped only if the method carries @Cache. Each adapted call then
 * puts its request key into the shared MethodCache, which CacheInterceptor consults later.
 */
package network.cache

import java.lang.reflect.Type

import retrofit2.Call
import retrofit2.CallAdapter
import retrofit2.Retrofit

/**
 * This call adapter visitor enables retrofit calls to indicate whether their responses can
 * be cached
 *
 * CallAdapterVisitor {@link CallAdapter.Factory}
 *
 */
class CachingCallAdapterFactory(
    private val callAdapterFactories: List<CallAdapter.Factory>,
    private val cacheHandler: CacheHandler
) : CallAdapter.Factory() {

    override fun get(
        returnType: Type,
        annotations: Array<out Annotation>,
        retrofit: Retrofit
    ): CallAdapter<*, *>? {

        val cacheAnnotation = findCacheAnnotation(annotations)
        // The return inside the lambda exits get itself, so later factories are never asked once
        // one answers. If none answers, null tells Retrofit this factory cannot handle the type.
        callAdapterFactories.forEach { factory ->
            factory[returnType, annotations, retrofit]?.let { callAdapter ->
                when (cacheAnnotation != null) {
                    true -> return CachingCallAdapter(
                        @Suppress("UNCHECKED_CAST")
                        callAdapter as CallAdapter<Any, Any>,
                        cacheHandler.typeFactory.create(),
                        cacheHandler.methodCache
                    )

                    false -> return callAdapter
                }
            }
        }
        return null
    }

    private fun findCacheAnnotation(annotations: Array<out Annotation>): Cache? =
        annotations.find { it is Cache } as? Cache


    /**
     * Adapts requests to be checked and if eligible cached, based on its CacheAnnotation
     */
    class CachingCallAdapter(
        private val adapter: CallAdapter<Any, Any>,
        private val value: Any?,
        private val registration: MethodCache
    ) : CallAdapter<Any, Any> {

        override fun adapt(call: Call<Any>): Any {
            // Registration happens when the call is adapted, before it executes, so the key is
            // already present when the response passes through the interceptor.
            registration.put(RequestCacheKeys.cacheKeyOf(call.request()), value)
            return adapter.adapt(call)
        }

        override fun responseType(): Type = adapter.responseType()
    }
}
