/*
 * Three overloads of the app toolbar: one with a title string, one with a title resource, and one
 * with a title string and a drawable navigation icon. The first two pass through to VhiToolbar
 * with an ImageVector back arrow, which a caller may set to null. The third builds a
 * VhiGradientTopAppBar itself. It draws the title only when the title is not null and tints the
 * icon with the toolbar icon tint.
 */
package app.components

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.vector.ImageVector
import app.ui.buttons.iconButtonFromResource
import app.ui.feedback.textH6Neutral0Nav
import app.ui.theme.vhiColors
import com.mivania.components.VhiGradientTopAppBar
import com.mivania.components.VhiToolbar

/** The name most screens call com.mivania.components.VhiToolbar by. */
@Composable
fun ToolbarWithIconResource(
    title: String?,
    icon: ImageVector? = Icons.AutoMirrored.Filled.ArrowBack,
    onBackClick: () -> Unit = {},
    actions: @Composable RowScope.() -> Unit = {}
) = VhiToolbar(title = title, icon = icon, onBackClick = onBackClick, actions = actions)

/**
 * The resource-title variant, with the same defaults as the string one. CancelBookedApptToolbar
 * calls this overload with its title id.
 */
@Composable
fun ToolbarWithIconResource(
    @StringRes title: Int,
    icon: ImageVector? = Icons.AutoMirrored.Filled.ArrowBack,
    onBackClick: () -> Unit = {},
    actions: @Composable RowScope.() -> Unit = {}
) = VhiToolbar(titleId = title, icon = icon, onBackClick = onBackClick, actions = actions)

/** The same bar with its navigation icon taken from a drawable resource. */
@Composable
fun ToolbarWithIconResource(
    title: String?,
    @DrawableRes iconRes: Int,
    onBackClick: () -> Unit = {},
    actions: @Composable RowScope.() -> Unit = {}
) = VhiGradientTopAppBar(
    title = { if (title != null) textH6Neutral0Nav(text = title) },
    navigationIcon = { iconButtonFromResource(iconRes, onBackClick, tint = MaterialTheme.vhiColors.toolbarIconTint) },
    actions = actions
)
