/*
 * Adds lower-case visibility and visibilityOff extension properties on Icons.Outlined that return
 * the Material Visibility and VisibilityOff vectors, so callers can write
 * AppIcons.outlined.visibility.
 */
package icons

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Visibility
import androidx.compose.material.icons.outlined.VisibilityOff
import androidx.compose.ui.graphics.vector.ImageVector

/** The app's icon sets, read as AppIcons.outlined.name. */
object AppIcons {
    val outlined = Icons.Outlined
}

val Icons.Outlined.visibility: ImageVector get() = Visibility

val Icons.Outlined.visibilityOff: ImageVector get() = VisibilityOff
