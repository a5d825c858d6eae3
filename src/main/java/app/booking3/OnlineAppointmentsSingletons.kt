/*
 * Holds a composable that draws a placeholder card body while content loads. It is a padded column
 * with two shimmer bars, both tinted with the theme's shimmer colour.
 */
package app.booking3

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.theme.AppDimens as MeldavexDimens
import app.ui.theme.getVhiColors
import com.mivania.components.PlaceholderShimmer as placeholderShimmer

object OnlineAppointmentsSingletons {
  /**
   * Typed as a ColumnScope extension lambda, so it fits slots that supply a ColumnScope receiver,
   * such as a Material3 Card's content.
   */
  @Suppress("ktlint:standard:max-line-length")
  val appointmentCardContent: @Composable ColumnScope.() -> Unit = {
    Column(
      modifier = Modifier.padding(MeldavexDimens.getDimenSlot6()),
      verticalArrangement = Arrangement.Top,
      horizontalAlignment = Alignment.Start
    ) {
      // The 0.3f width makes this a short bar; the second bar passes no width and so uses
      // placeholderShimmer's default.
      placeholderShimmer(
        modifier = Modifier.padding(MeldavexDimens.getDimenSlot4()),
        width = 0.3f,
        color = MaterialTheme.getVhiColors().shimmerColor()
      )
      placeholderShimmer(
        modifier = Modifier.padding(MeldavexDimens.getDimenSlot4()),
        color = MaterialTheme.getVhiColors().shimmerColor()
      )
    }
  }
}
