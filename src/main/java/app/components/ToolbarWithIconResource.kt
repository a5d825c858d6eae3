package app.components

import androidx.annotation.StringRes
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.vector.ImageVector
import com.mivania.components.VhiToolbar

/** The name most screens call com.mivania.components.VhiToolbar by. */
@Composable
fun ToolbarWithIconResource(
    title: String?,
    icon: ImageVector? = Icons.AutoMirrored.Filled.ArrowBack,
    onBackClick: () -> Unit = {},
    actions: @Composable RowScope.() -> Unit = {}
) = VhiToolbar(title = title, icon = icon, onBackClick = onBackClick, actions = actions)

@Composable
fun ToolbarWithIconResource(
    @StringRes titleRes: Int,
    icon: ImageVector = Icons.AutoMirrored.Filled.ArrowBack,
    onBackClick: () -> Unit = {},
    actions: @Composable RowScope.() -> Unit = {}
) = VhiToolbar(titleId = titleRes, icon = icon, onBackClick = onBackClick, actions = actions)
