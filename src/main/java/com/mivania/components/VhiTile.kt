/*
 * Draws a clickable, rounded Material 3 button tile with an icon and bold text, in four overloads
 * that share one look and one disabled behaviour. The two resource-id overloads resolve their
 * string (and, for the painter variant, the icon) and delegate to the overloads that take text or
 * a Painter, which do the layout. Each tile fades in through AnimatedVisibility when visible is
 * true. When disabled is true, clicks are dropped and a shimmer overlay is drawn over the tile,
 * with the overlay colour fixed in the extraContent variants and settable in the painter variants.
 */
package com.mivania.components

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.common.setTestTag
import app.image.PainterImage
import app.image.ResourceImage
import app.text.body1.TextBody1Neutral80
import app.theme.AppDimens
import app.ui.theme.getAppColors

/**
 * Resolves textRes with stringResource on each recomposition and passes every other argument
 * through unchanged, so its defaults match the text overload.
 */
@Composable
fun VhiTile(
    @DrawableRes iconRes: Int,
    @StringRes textRes: Int,
    @StringRes testTagRes: Int? = null,
    visible: Boolean = true,
    disabled: Boolean = false,
    enabled: Boolean = true,
    onClick: () -> Unit = {},
    extraContent: @Composable RowScope.() -> Unit,
): Unit = VhiTile(
    iconRes = iconRes,
    text = stringResource(id = textRes),
    testTagRes = testTagRes,
    visible = visible,
    disabled = disabled,
    enabled = enabled,
    onClick = onClick,
    extraContent = extraContent,
)

/**
 * Lays out the icon and text at the start and puts extraContent at the far end. The overlay sits
 * inside the button's content, so it covers the padded content area but not the button's outer
 * padding.
 */
@Composable
fun VhiTile(
    @DrawableRes iconRes: Int,
    text: String,
    @StringRes testTagRes: Int? = null,
    visible: Boolean = true,
    disabled: Boolean = false,
    enabled: Boolean = true,
    onClick: () -> Unit = {},
    extraContent: @Composable RowScope.() -> Unit,
): Unit = AnimatedVisibility(visible = visible, enter = fadeIn()) {
    // Only enabled reaches the Button here, so a disabled but enabled tile still shows pressed
    // feedback, while the onClick wrapper drops the call.
    Button(
        onClick = { if (!disabled) onClick() },
        enabled = enabled,
        shape = RoundedCornerShape(AppDimens.getDimenSlot28()),
        colors = ButtonDefaults.buttonColors(
            containerColor = MaterialTheme.getAppColors().containerColor,
        ),
        elevation = ButtonDefaults.elevatedButtonElevation(
            defaultElevation = 0.dp,
        ),
        contentPadding = PaddingValues(AppDimens.getDimenSlot5()),
    ) {
        // The Box gives the overlay Spacer a parent to match in size, so it is laid over the Row
        // rather than placed beside it.
        Box(contentAlignment = Alignment.TopStart) {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(AppDimens.getDimenSlot4()),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // Weight 1f gives this inner Row all width left after extraContent is measured, so
                // long text shrinks here instead of pushing extraContent out of the tile.
                Row(
                    modifier = Modifier.weight(1f),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    ResourceImage(
                        resId = iconRes,
                        modifier = Modifier.padding(end = AppDimens.getDimenSlot6()),
                    )
                    // With a null testTagRes this stays null and then(Modifier) below adds
                    // nothing, so the text gets no test tag.
                    val testTagModifier = testTagRes?.let {
                        Modifier.setTestTag(testTagRes)
                    }
                    TextBody1Neutral80.bold(
                        text,
                        modifier = Modifier
                            .wrapContentWidth(Alignment.Start)
                            .then(testTagModifier ?: Modifier),
                    )
                }
                // Called in the outer RowScope after the weighted Row, so SpaceBetween and the
                // weight together pin it to the end edge.
                extraContent()
            }
            // Overlay covering the tile while it is disabled
            if (disabled) {
                // matchParentSize takes the Box's size after the Row is measured, so the overlay
                // grows with the content without changing the layout.
                Spacer(
                    modifier = Modifier.matchParentSize().shimmer(MaterialTheme.getAppColors().overlayColor),
                )
            }
        }
    }
}

/**
 * Turns iconRes into a Painter and delegates with no tint, so the icon keeps its own colours.
 * shimmerColor defaults to the theme's overlay colour.
 */
@Composable
fun VhiTile(
    @DrawableRes iconRes: Int,
    @StringRes textRes: Int,
    @StringRes testTagRes: Int? = null,
    visible: Boolean = true,
    disabled: Boolean = false,
    shimmerColor: Color = MaterialTheme.getAppColors().overlayColor,
    enabled: Boolean = true,
    onClick: () -> Unit = {},
): Unit = VhiTile(
    painter = painterResource(iconRes),
    text = stringResource(id = textRes),
    testTagRes = testTagRes,
    visible = visible,
    disabled = disabled,
    shimmerColor = shimmerColor,
    enabled = enabled,
    onClick = onClick,
)

/**
 * The Box wraps the whole Button, so the overlay covers the full button, its padding included.
 * Passing enabled && !disabled also makes the Button itself disabled, so it shows disabled colours
 * and takes no presses.
 */
@Composable
fun VhiTile(
    painter: Painter,
    tint: Color? = null,
    text: String,
    @StringRes testTagRes: Int? = null,
    visible: Boolean = true,
    disabled: Boolean = false,
    shimmerColor: Color = MaterialTheme.getAppColors().overlayColor,
    enabled: Boolean = true,
    onClick: () -> Unit = {},
): Unit = AnimatedVisibility(visible = visible, enter = fadeIn()) {
    Box {
        Button(
            onClick = { if (!disabled) onClick() },
            enabled = (enabled && !disabled),
            shape = RoundedCornerShape(AppDimens.getDimenSlot3()),
            colors = ButtonDefaults.buttonColors(
                containerColor = MaterialTheme.getAppColors().containerColor,
            ),
            elevation = ButtonDefaults.elevatedButtonElevation(
                defaultElevation = 0.dp,
            ),
            contentPadding = PaddingValues(AppDimens.getDimenSlot5()),
        ) {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(AppDimens.getDimenSlot4()),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // A null tint adds no colour filter. Otherwise ColorFilter.tint uses its default
                // SrcIn blend mode, which paints the icon's opaque pixels in the tint colour.
                PainterImage(
                    modifier = Modifier.padding(end = AppDimens.getDimenSlot6()),
                    painter = painter,
                    colorFilter = tint?.run { ColorFilter.tint(this) },
                )
                val testTagModifier: Modifier? = testTagRes?.let {
                    Modifier.setTestTag(it)
                }
                TextBody1Neutral80.bold(
                    text,
                    modifier = Modifier
                        .wrapContentWidth(align = Alignment.Start)
                        .then(testTagModifier ?: Modifier),
                )
            }
        }
        // Overlay covering the tile while it is disabled
        if (disabled) {
            // Drawn after the Button inside the Box, so it is layered on top of it, sized to the
            // Button, and coloured with the caller's shimmerColor.
            Spacer(
                modifier = Modifier.matchParentSize().shimmer(shimmerColor),
            )
        }
    }
}
