/*
 * Wraps Compose's Image in two composables. One takes a drawable resource id, turns it into a
 * Painter with painterResource and forwards it. The other takes a Painter and passes every
 * argument on to Image. The alias functions below forward their arguments unchanged to one of
 * these two and repeat the same defaults: Fit scaling, no description and no color filter.
 */
package app.image

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource

/**
 * The id must name a drawable that painterResource can load. It is resolved during composition.
 */
@Composable
fun AppImage(
    @DrawableRes id: Int,
    modifier: Modifier = Modifier,
    contentDescription: String? = null,
    contentScale: ContentScale = ContentScale.Fit,
    colorFilter: ColorFilter? = null
) {
    AppImage(
        painter = painterResource(id = id),
        modifier = modifier,
        contentDescription = contentDescription,
        contentScale = contentScale,
        colorFilter = colorFilter
    )
}

/**
 * Each caller of this overload passes all of its arguments explicitly, so changing a default here
 * only affects callers that use this overload directly.
 */
@Composable
fun AppImage(
    painter: Painter,
    modifier: Modifier = Modifier,
    contentDescription: String? = null,
    contentScale: ContentScale = ContentScale.Fit,
    colorFilter: ColorFilter? = null
) {
    // A null contentDescription gives accessibility services no description for the image.
    Image(
        painter = painter,
        contentDescription = contentDescription,
        modifier = modifier,
        contentScale = contentScale,
        colorFilter = colorFilter
    )
}

/** The names the screens call AppImage by. */
@Composable
fun VhiImage(@DrawableRes drawableRes: Int, modifier: Modifier = Modifier, contentDescription: String? = null, contentScale: ContentScale = ContentScale.Fit, colorFilter: ColorFilter? = null) =
    AppImage(drawableRes, modifier, contentDescription, contentScale, colorFilter)

/**
 * Forwards its arguments by position, so their order must match the resource-id AppImage parameter
 * list.
 */
@Composable
fun ResourceImage(@DrawableRes resId: Int, modifier: Modifier = Modifier, contentDescription: String? = null, contentScale: ContentScale = ContentScale.Fit, colorFilter: ColorFilter? = null) =
    AppImage(resId, modifier, contentDescription, contentScale, colorFilter)

/**
 * Behaves the same as ResourceImage. Only the parameter name differs.
 */
@Composable
fun DrawableImage(@DrawableRes drawableId: Int, modifier: Modifier = Modifier, contentDescription: String? = null, contentScale: ContentScale = ContentScale.Fit, colorFilter: ColorFilter? = null) =
    AppImage(drawableId, modifier, contentDescription, contentScale, colorFilter)

/**
 * The Painter argument makes this call resolve to the painter overload rather than the resource-id
 * one.
 */
@Composable
fun PainterImage(painter: Painter, modifier: Modifier = Modifier, contentDescription: String? = null, contentScale: ContentScale = ContentScale.Fit, colorFilter: ColorFilter? = null) =
    AppImage(painter, modifier, contentDescription, contentScale, colorFilter)

/**
 * Identical in behaviour to PainterImage.
 */
@Composable
fun ImageFromPainter(painter: Painter, modifier: Modifier = Modifier, contentDescription: String? = null, contentScale: ContentScale = ContentScale.Fit, colorFilter: ColorFilter? = null) =
    AppImage(painter, modifier, contentDescription, contentScale, colorFilter)

/**
 * Draws through Image, not an icon composable, so no tint is applied unless a colorFilter is
 * passed.
 */
@Composable
fun IconImage(@DrawableRes id: Int, modifier: Modifier = Modifier, contentDescription: String? = null, contentScale: ContentScale = ContentScale.Fit, colorFilter: ColorFilter? = null) =
    AppImage(id, modifier, contentDescription, contentScale, colorFilter)
