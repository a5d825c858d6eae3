package app.cachekey

import android.content.ContentResolver
import android.net.Uri
import app.context.ContextProvider
import app.utils.ConfigUtils

class UriCacheKeyFactory : CacheKeyGenerator {

    override fun createKey(input: Any, context: ContextProvider): String {
        // Input must be a Uri; any other type throws ClassCastException here.
        val resourceUri = input as Uri

        return resourceCacheKey(resourceUri, context)
    }

    /**
     * Resource URIs get a suffix derived from the current configuration, so the same URI
     * yields a different key when the configuration changes.
     */
    fun resourceCacheKey(
        resourceUri: Uri,
        contextProvider: ContextProvider,
    ): String {
        // Only android.resource URIs depend on the configuration; other schemes use the plain URI
        // string as the key.
        return if (resourceUri.scheme == ContentResolver.SCHEME_ANDROID_RESOURCE) {
            resourceUri.toString() + "-" + ConfigUtils.configurationKey(contextProvider.context.resources.configuration)
        }
        else {
            resourceUri.toString()
        }
    }
}
