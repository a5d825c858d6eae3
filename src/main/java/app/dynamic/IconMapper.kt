package app.dynamic

import android.content.Context
import androidx.annotation.DrawableRes

/**
 * Turns the icon name a dynamic page's item carries into the app's drawable of that name; an
 * item without an icon, or with a name the app has no drawable for, gets 0 (no resource).
 */
class IconMapper(private val context: Context) {
    @DrawableRes
    fun map(icon: String?): Int {
        if (icon.isNullOrEmpty()) return 0
        return context.resources.getIdentifier(icon, "drawable", context.packageName)
    }
}
