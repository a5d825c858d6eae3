/*
 * Provides the app's card containers, all built on one AppCard that chooses between Material 3's
 * ElevatedCard and Card. The other functions only turn their own flags into AppCard's parameters.
 * showBorder becomes a one-dp outline stroke on a flat card, and hasShadow becomes elevated.
 * contentCard keeps every default, so its card is elevated. Content always receives a ColumnScope,
 * so children stack vertically.
 */
package app.cards

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.ElevatedCard
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.theme.Dimens
import app.ui.theme.appColors

/**
 * Both branches take their shape from cornerRadius and their container colour from color, so only
 * the shadow and the border differ between them.
 */
@Composable
fun AppCard(
    modifier: Modifier = Modifier,
    color: Color = MaterialTheme.appColors.cardBackground,
    elevated: Boolean = true,
    stroke: BorderStroke? = null,
    cornerRadius: Dp = Dimens.dimenSlot28,
    content: @Composable ColumnScope.() -> Unit
) {
    // When elevated is true, stroke is not passed on, so an elevated card never shows a border
    // even when a stroke is given.
    if (elevated) {
        // The shadow height is fixed at the theme's dimenSlot27 and cannot be set by the caller.
        ElevatedCard(
            modifier = modifier,
            shape = RoundedCornerShape(cornerRadius),
            colors = CardDefaults.cardColors(
                containerColor = color
            ),
            elevation = CardDefaults.cardElevation(
                defaultElevation = Dimens.dimenSlot27
            ),
            content = content
        )
    } else {
        // Without elevation, the optional stroke is the card's only edge, and a null stroke leaves
        // the card with no border.
        Card(
            modifier = modifier,
            shape = RoundedCornerShape(cornerRadius),
            colors = CardDefaults.cardColors(
                containerColor = color
            ),
            border = stroke,
            content = content
        )
    }
}

/** A flat card, outlined in the theme's outline colour when showBorder is set. */
@Composable
fun AppCard(
    showBorder: Boolean,
    modifier: Modifier = Modifier,
    color: Color = MaterialTheme.appColors.cardBackground,
    content: @Composable ColumnScope.() -> Unit
) = AppCard(
    modifier = modifier,
    color = color,
    elevated = false,
    stroke = if (showBorder) BorderStroke(1.dp, MaterialTheme.appColors.outline) else null,
    content = content
)

/** The card the screens call VhiCard: an AppCard whose shadow can be switched off. */
@Composable
fun VhiCard(
    modifier: Modifier = Modifier,
    backgroundColor: Color = MaterialTheme.appColors.cardBackground,
    hasShadow: Boolean = true,
    content: @Composable ColumnScope.() -> Unit
) = AppCard(modifier = modifier, color = backgroundColor, elevated = hasShadow, content = content)

/** The plain content card the screens call contentCard: an elevated AppCard. */
@Composable
fun contentCard(
    modifier: Modifier = Modifier,
    content: @Composable ColumnScope.() -> Unit
) = AppCard(modifier = modifier, content = content)
