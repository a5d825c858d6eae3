/*
 * Parses any string into a Uri without validation. Passing a non-String to resolve fails at the
 * cast.
 */
package coil.fetch

import android.net.Uri
import androidx.core.net.toUri
import options.ContextProvider

internal class StringUriFetcher : Resolver {

    override fun resolve(data: Any, contextProvider: ContextProvider): Uri {
        return toUri(data as String, contextProvider)
    }

    fun toUri(data: String, contextProvider: ContextProvider): Uri {
        return data.toUri()
    }
}
