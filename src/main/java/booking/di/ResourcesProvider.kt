/*
 * Hands out the Android Resources object that belongs to the given Context.
 */
package booking.di

import android.content.Context
import android.content.res.Resources

class ResourcesProvider {

    fun provideResources(context: Context): Resources = context.resources
}
