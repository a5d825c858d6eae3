/*
 * Maps a URI that points at an absolute local path, with the file scheme or no scheme, to a File.
 * It returns null for anything else.
 */
package coil.fetch

import android.content.ContentResolver
import android.net.Uri
import java.io.File
import options.ContextProvider
import util.ConfigUtils

internal class FileUriFetcher : Resolver {

    override fun resolve(data: Any, contextProvider: ContextProvider): File? {
        return toFile(data as Uri, contextProvider)
    }

    fun isFileUri(uri: Uri): Boolean {
        return !ConfigUtils.isNetworkUri(uri) &&
            (uri.scheme == ContentResolver.SCHEME_FILE || uri.scheme == null) &&
            (uri.path ?: "").startsWith('/') &&
            ConfigUtils.pathSegment(uri) != null
    }

    fun toFile(uri: Uri, contextProvider: ContextProvider): File? {
        if (!isFileUri(uri)) return null

        // Drop the scheme so only the path is left.
        val realUri = uri.takeIf { it.scheme != null }?.buildUpon()?.scheme(null)?.build() ?: uri
        // path is non-null here because isFileUri required it to start with '/'.
        return File(realUri.path!!)
    }
}
