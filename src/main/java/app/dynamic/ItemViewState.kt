/*
 * Holds one list row's drawable resource id and markdown description.
 */
package app.dynamic

import androidx.annotation.DrawableRes

data class ItemViewState(@param:DrawableRes val icon: Int, val description: String)
