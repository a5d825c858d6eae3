/*
 * Builds app bars and header areas painted with a horizontal gradient between the theme's toolbar
 * start and end colors. The title-only, blank and back-arrow toolbars turn their arguments into
 * title, navigation and action slots and pass them to VhiGradientTopAppBar. That function sets the
 * status bar icons, then hands the slots and the gradient background to VhiTopAppBar, which wraps
 * the Material3 TopAppBar. VhiGradientView paints the same gradient behind arbitrary content
 * without any app bar.
 */
package com.mivania.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import app.common.semanticsContentDescription
import app.resources3.StringIds
import app.ui.feedback.textH6Neutral0Nav
import app.ui.theme.vhiColors

@Composable
fun BlankToolbar(){
    // With every slot left empty, this still runs applyStatusBarIcons(true) and draws the
    // gradient.
    VhiGradientTopAppBar()
}


@Composable
fun TitleOnlyToolbar(titleId: Int, contentDescription: String = "Toolbar title", testTag: String = stringResource(
    StringIds.test_tag_default_toolbar_header)) {
    // stringResource throws for an id that is not a string resource, so titleId must be valid. The
    // default test tag is resolved from resources on each call, while the default content
    // description is a fixed literal.
    TitleOnlyToolbar(title = stringResource(titleId), contentDescription = contentDescription, testTag = testTag)
}

@Composable
fun TitleOnlyToolbar(title: String, contentDescription: String = "Toolbar title", testTag: String = stringResource(
    StringIds.test_tag_default_toolbar_header)) {
    // The Box fills the title slot's height and centers its child, which keeps the text vertically
    // centered in the bar.
    VhiGradientTopAppBar(title = {
        Box(
            modifier = Modifier
                .fillMaxHeight(),
            contentAlignment = Alignment.Center
        ) {
            textH6Neutral0Nav(
                text = title,
                modifier = Modifier
                    .semanticsContentDescription(contentDescription)
                    .testTag(testTag)
            )
        }
    })
}

@Composable
fun VhiGradientTopAppBar(
    title: @Composable () -> Unit = {},
    navigationIcon: @Composable () -> Unit = {},
    actions: @Composable RowScope.() -> Unit = {},
 ) {

    // This runs each time a gradient bar composes or recomposes, before the bar itself is emitted.
    applyStatusBarIcons(true)
    // The gradient is a modifier background, drawn behind the Material bar's container.
    // VhiTopAppBar still fills that container with toolbarBackground by default, so the gradient
    // shows only as far as that color lets it through.
    VhiTopAppBar(
        title = title,
        navigationIcon = navigationIcon,
        actions = actions,
        modifier = Modifier
            .background(
                Brush.horizontalGradient(
                    listOf(
                        MaterialTheme.vhiColors.toolbarGradientStart,
                        MaterialTheme.vhiColors.toolbarGradientEnd,
                    )
                )
            )
        ,
    )
}


@Composable
fun VhiGradientView(modifier: Modifier = Modifier, content: @Composable BoxScope.() -> Unit = {}) {
    // Content is anchored at the top start. The bar takes full width whatever modifier the caller
    // passes, because fillMaxWidth is always appended.
    Box(
        contentAlignment = Alignment.TopStart,
        modifier = modifier
            .background(
                Brush.horizontalGradient(
                    listOf(
                        MaterialTheme.vhiColors.toolbarGradientStart,
                        MaterialTheme.vhiColors.toolbarGradientEnd,
                    )
                )
            )
            .fillMaxWidth(),
        content = content
    )
}

@Composable
fun VhiGradientView(height: Dp, content: @Composable BoxScope.() -> Unit = {}) {
    // Gives a fixed height on top of the full width applied by the modifier overload.
    VhiGradientView(modifier = Modifier.height(height), content = content)
}



/**
 * Resolves titleId to a string and forwards every other argument unchanged to the String overload.
 */
@Composable
fun VhiToolbar(
    titleId: Int,
    icon: ImageVector? = Icons.AutoMirrored.Filled.ArrowBack,
    iconContentDescription: String = "Back Arrow",
    iconTestTag: String = stringResource(StringIds.test_tag_default_toolbar_back_arrow),
    titleTestTag: String = stringResource(StringIds.test_tag_default_toolbar_header),
    titleContentDescription: String = "Toolbar title",
    onBackClick: () -> Unit = {},
    actions: @Composable RowScope.() -> Unit = {}
) {
    // The test tag defaults here come from string resources, unlike the literal icon tag default of
    // the String overload, so the two overloads can tag the same back arrow differently.
    VhiToolbar(
        title = stringResource(titleId),
        icon = icon,
        iconContentDescription = iconContentDescription,
        iconTestTag = iconTestTag,
        titleTestTag = titleTestTag,
        titleContentDescription = titleContentDescription,
        onBackClick = onBackClick,
        actions = actions
    )
}

@Composable
fun VhiToolbar(
    title: String?,
    icon: ImageVector? = Icons.AutoMirrored.Filled.ArrowBack,
    iconContentDescription: String = "Back Arrow",
    iconTestTag: String = "backArrowTestTag",
    titleTestTag: String = stringResource(StringIds.test_tag_default_toolbar_header),
    titleContentDescription: String = "Toolbar title",
    onBackClick: () -> Unit = {},
    actions: @Composable RowScope.() -> Unit = {}
) {
    // A null title leaves the title slot empty. A null icon removes the whole back button, so
    // onBackClick can then never fire.
    VhiGradientTopAppBar(
        title = {
            if (title != null) {
                textH6Neutral0Nav(
                    text = title,
                    modifier = Modifier
                        .semanticsContentDescription(titleContentDescription)
                        .testTag(titleTestTag)
                )
            }
        },
        navigationIcon = {
            if (icon != null) {
                // The default onBackClick does nothing, so the arrow appears but has no effect
                // unless a callback is passed.
                IconButton(onClick = onBackClick) {
                    Icon(
                        imageVector = icon,
                        contentDescription = iconContentDescription,
                        modifier = Modifier
                            .testTag(iconTestTag),
                        tint = MaterialTheme.vhiColors.toolbarIconTint
                    )
                }
            }
        },
        actions = {
            Row(
                modifier = Modifier.fillMaxHeight(),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Calls the caller's lambda with this Row as its receiver. Their action items are
                // therefore laid out by this full-height, vertically centered Row, not directly by
                // TopAppBar.
                actions(this)
            }
        }
    )
}




@Composable
fun VhiTopAppBar(
    modifier: Modifier = Modifier,
    containerColor: Color = MaterialTheme.vhiColors.toolbarBackground,
    title: @Composable () -> Unit = {},
    navigationIcon: @Composable () -> Unit = {},
    actions: @Composable RowScope.() -> Unit = {}

) {
     // fillMaxWidth follows the caller's modifier in the chain. Only the container color is
     // overridden; every other bar color keeps its Material default.
     androidx.compose.material3.TopAppBar(
        title = title,
        modifier = modifier
            .fillMaxWidth()
        ,
        navigationIcon = navigationIcon,
        actions = actions,
        colors = TopAppBarDefaults.topAppBarColors(containerColor = containerColor)
    )
}
