package coil.fetch

import android.content.ContentResolver
import android.content.Context
import android.content.res.Resources
import android.net.Uri
import androidx.core.net.toUri
import options.ContextProvider

internal class ResourceIdFetcher : Resolver {

    override fun resolve(data: Any, contextProvider: ContextProvider): Uri? {
        // Any Number is accepted and truncated by toInt, so a Long keeps only its low 32 bits.
        return toResourceUri((data as Number).toInt(), contextProvider)
    }

    fun isValidResourceId(resId: Int, context: Context): Boolean {
        return try {
            context.resources.getResourceEntryName(resId) != null
        } catch (_: Resources.NotFoundException) {
            false
        }
    }

    fun toResourceUri(resId: Int, contextProvider: ContextProvider): Uri? {
        if (!isValidResourceId(resId, contextProvider.context)) return null

        return "${ContentResolver.SCHEME_ANDROID_RESOURCE}://${contextProvider.context.packageName}/$resId".toUri()
    }
}
