/*
 * Renders a placeholder card for content that is still loading. AppCardLoadingView puts a Column
 * painted in highlightColor inside an AppCard and stacks two ShimmerRectangle bars in it, a short
 * one above a full-width one, each shimmering in baseColor. ShimmerRectangle can also be used
 * alone, because its width is a fraction of whatever width its parent allows.
 */
package app.cards

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import app.spacers.ColumnSpacer
import app.theme.Dimens
import app.ui.theme.appColors
import com.mivania.components.shimmer

/**
 * One bar of fixed dimenSlot6 height whose width is widthFraction of the available width; the
 * caller's modifier comes before the size, clip and shimmer, so it cannot override them.
 */
@Composable
fun ShimmerRectangle(
    modifier: Modifier = Modifier,
    widthFraction: Float = 1f,
    color: Color = MaterialTheme.appColors.surface,
) {
    // The clip is applied before the shimmer so the shimmer stays inside the rounded corners.
    Spacer(
        modifier = modifier
            .height(Dimens.dimenSlot6)
            .fillMaxWidth(widthFraction)
            .clip(RoundedCornerShape(Dimens.dimenSlot28))
            .shimmer(color = color)
    )
}

@Composable
fun AppCardLoadingView(
    highlightColor: Color = MaterialTheme.appColors.shimmerHighlight,
    baseColor: Color = MaterialTheme.appColors.surface,
    elevated: Boolean = true,
) {
    AppCard(
        modifier = Modifier.fillMaxWidth(),
        elevated = elevated
    ) {
        Column(
            modifier = Modifier
                .background(highlightColor)
                .fillMaxWidth()
                .padding(Dimens.dimenSlot6),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // The fraction is taken after the column's padding: with 300dp left inside, this bar
            // is 90dp wide and the one below is 300dp.
            ShimmerRectangle(widthFraction = 0.3f, color = baseColor)
            ColumnSpacer.spacer4(this)
            ShimmerRectangle(widthFraction = 1.0f, color = baseColor)
        }
    }
}
