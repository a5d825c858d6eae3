/*
 * Draws a loading skeleton of shimmer bars stacked from the top-left: four bars, then a spacer and
 * one bar whose height comes from the theme.
 */
package common.loading

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.mivania.components.ShimmerRectangle as shimmerRectangle
import app.spacers.ColumnSpacer
import app.theme.AppDimens as MeldavexDimens

@Composable
fun ComponentLoadingView(modifier: Modifier = Modifier) {
    Column(
        modifier = modifier.wrapContentHeight(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The first two bars take explicit widths, 0.3f and 0.8f, and the next two use the
        // component's defaults.
        shimmerRectangle(width = 0.3f)
        shimmerRectangle(width = 0.8f)
        repeat(2) {
            shimmerRectangle()
        }

        ColumnSpacer.spacer4(this)
        // The height is set from dimenSlot14 instead of the default.
        shimmerRectangle(height = MeldavexDimens.dimenSlot14)

    }
}
