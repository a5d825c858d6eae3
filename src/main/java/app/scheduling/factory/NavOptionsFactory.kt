/*
 * Builds navigation options with fade animations for every transition and, when a destination id
 * is given, pops back to it.
 */
package app.scheduling.factory

import androidx.annotation.IdRes
import androidx.navigation.NavOptions
import androidx.navigation.navOptions
import app.resources2.AnimRes

fun buildNavOptions(
    @IdRes popUpToId: Int? = null,
    inclusive: Boolean? = null
): NavOptions {
    return navOptions {
        anim {
            enter = AnimRes.nav_anim_fade_in
            exit = AnimRes.nav_anim_fade_out
            popEnter = AnimRes.nav_anim_fade_in
            popExit = AnimRes.nav_anim_fade_out
        }
        popUpToId?.let {
            popUpTo(popUpToId) {
                // A null inclusive counts as false, keeping the popUpTo destination on the stack.
                this.inclusive = inclusive == true
            }
        }
    }
}
