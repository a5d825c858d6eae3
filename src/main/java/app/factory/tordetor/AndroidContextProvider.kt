/*
 * Exposes a Context's Resources and ContentResolver through one stateless object, reading them on
 * each call.
 */
package app.factory.tordetor

import android.content.ContentResolver
import android.content.Context
import android.content.res.Resources

object AndroidContextProvider {

    fun resourcesOf(context: Context): Resources = context.resources

    fun contentResolverOf(context: Context): ContentResolver = context.contentResolver

}
