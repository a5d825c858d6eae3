/*
 * Turns an android.resource URI that names a resource by type and entry name into one that names
 * it by numeric id. It returns null for URIs that are not of that form.
 */
package coil.fetch

import android.content.ContentResolver
import android.net.Uri
import androidx.core.net.toUri
import options.ContextProvider

internal class AndroidResourceUriFetcher : Resolver {

    private fun Uri.isAndroidResourceUri(): Boolean {
        return scheme == ContentResolver.SCHEME_ANDROID_RESOURCE &&
            authority.isNullOrBlank().not() &&
            pathSegments.count() == 2
    }

    override fun resolve(data: Any, contextProvider: ContextProvider): Uri? {
        return resolveResourceUri(data as Uri, contextProvider)
    }

    fun resolveResourceUri(uri: Uri, contextProvider: ContextProvider): Uri? {
        if (!uri.isAndroidResourceUri()) return null

        val authority = uri.authority ?: ""
        val resources = contextProvider.context.packageManager.getResourcesForApplication(authority)
        val type = uri.pathSegments[0]
        val id = uri.pathSegments[1]
        // getIdentifier returns 0 when the package has no such resource, and error turns that into
        // an IllegalStateException.
        val resId = resources.getIdentifier(id, type, authority)
        if (resId == 0) error("Invalid android.resource URI: $uri")
        return "${ContentResolver.SCHEME_ANDROID_RESOURCE}://$authority/$resId".toUri()
    }
}
