/*
 * Draws placeholder bars for loading states. Each public composable sizes an empty Spacer and
 * passes it to the shimmer modifier. That modifier clips the Spacer to a rounded rectangle, fills
 * it with a flat placeholder colour and paints a moving gradient based on the surface colour on
 * top. The gradient's position is read from an infinite transition during composition, so a shown
 * placeholder recomposes on every animation frame.
 */
package com.mivania.components

import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import app.theme.AppDimens
import app.ui.theme.appColors

/**
 * Here width is a fraction of the available width passed to fillMaxWidth, so 0.5f takes half the
 * width. The caller's modifier comes first, and the shimmer uses its default corner radius.
 */
@Composable
fun PlaceholderShimmer(
    modifier: Modifier = Modifier,
    width: Float = 1f,
    height: Dp = AppDimens.dimenSlot5,
    color: Color = MaterialTheme.appColors.placeholder(),
) {
    Spacer(
        modifier = modifier
            .fillMaxWidth(width)
            .height(height)
            .shimmer(
                color = color,
            ),
    )
}

@Composable
fun PlaceholderShimmer(
    width: Dp,
    height: Dp = AppDimens.dimenSlot5,
    cornerRadius: Dp = AppDimens.dimenSlot4,
    color: Color = MaterialTheme.appColors.placeholder(),
    padding: Dp = AppDimens.dimenSlot4,
) {
    // Padding is applied before size, so it sits outside the shimmer and the total footprint is
    // width plus twice the padding on each axis.
    Spacer(
        modifier = Modifier
            .padding(padding)
            .size(width = width, height = height)
            .shimmer(
                color = color,
                cornerRadius = cornerRadius,
            ),
    )
}

/**
 * This is like the fractional overload but takes a corner radius and no caller modifier.
 */
@Composable
fun PlaceholderShimmerMaxWidth(
    width: Float = 1f,
    height: Dp = AppDimens.dimenSlot5,
    cornerRadius: Dp = AppDimens.dimenSlot4,
    color: Color = MaterialTheme.appColors.placeholder(),
) {
    Spacer(
        modifier = Modifier
            .height(height)
            .fillMaxWidth(width)
            .shimmer(
                color = color,
                cornerRadius = cornerRadius,
            ),
    )
}

@Composable
fun ShimmerRectangle(
    modifier: Modifier = Modifier,
    width: Float = 1f,
    height: Dp = AppDimens.dimenSlot8,
) {
    // The bottom padding comes before the shimmer, so the gap below stays uncoloured.
    Spacer(
        modifier = modifier
            .padding(bottom = AppDimens.dimenSlot6)
            .height(height)
            .fillMaxWidth(width)
            .shimmer(
                color = MaterialTheme.appColors.placeholder(),
                cornerRadius = AppDimens.dimenSlot28,
            ),
    )
}

/**
 * Create a shimmer effect.
 */
@Composable
fun Modifier.shimmer(
    color: Color,
    cornerRadius: Dp = AppDimens.dimenSlot4,
): Modifier {
    // The five stops are symmetric: faint, bright, faint. The band is brightest in the middle and
    // fades on both sides.
    val shimmerColor = listOf(
        MaterialTheme.colorScheme.surface.copy(alpha = 0.1f),
        MaterialTheme.colorScheme.surface.copy(alpha = 0.5f),
        MaterialTheme.colorScheme.surface.copy(alpha = 1f),
        MaterialTheme.colorScheme.surface.copy(alpha = 0.5f),
        MaterialTheme.colorScheme.surface.copy(alpha = 0.1f),
    )

    val transition = rememberInfiniteTransition(label = "")
    // The value runs linearly from 0 to 1500 px in 1000 ms. Restart then jumps it back to 0
    // instead of reversing.
    val translateAnimation = transition.animateFloat(
        initialValue = 0f,
        targetValue = 1500f,
        animationSpec = infiniteRepeatable(
            animation = tween(
                durationMillis = 1000,
                delayMillis = 0,
                easing = LinearEasing,
            ),
            repeatMode = RepeatMode.Restart,
        ),
        label = "Shimmer loading animation",
    )

    // The gradient spans from x−500 to x and from y 0 to 270, so the bright band is diagonal and
    // slides right. At 750 it runs from (250, 0) to (750, 270). Outside that span, the default
    // clamp tiling repeats the faint end stops.
    val brush = Brush.linearGradient(
        colors = shimmerColor,
        start = Offset(x = translateAnimation.value - 500f, y = 0f),
        end = Offset(x = translateAnimation.value, y = 270f),
    )

    // Clip comes first so both backgrounds stay inside the rounded shape. The flat colour is drawn
    // under the gradient, and `then` keeps the caller's chain ahead.
    return this then Modifier
        .clip(RoundedCornerShape(cornerRadius))
        .background(color)
        .background(brush)
}
