/*
 * Draws a full-width bar with a phone icon and a fixed caption label, then a clock icon and the
 * given time text when a time is supplied. Background color comes from the app colors, and padding
 * comes from AppDimens slots.
 */
package app.ui.common

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.image.DrawableImage
import app.resources3.DrawableRes2
import app.resources3.StringIds
import app.spacers.RowSpacer as RowSpacers
import app.theme.AppDimens
import app.ui.text2.TextCaptionNeutral80
import app.ui.theme.getAppColors

@Composable
fun AppointmentInfoBar(
    time: String = "",
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .background(getAppColors(MaterialTheme).barBackground())
            .padding(AppDimens.getDimenSlot6()),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start
    ) {
        DrawableImage(
            drawableId = DrawableRes2.ic_phone,
            modifier = Modifier.padding(end = AppDimens.getDimenSlot3())
        )
        TextCaptionNeutral80.regularResource(StringIds.wh_step2_top_bar_label)

        // The spacer separates the label from the optional time group, and it is added even when
        // time is empty.
        RowSpacers.apply { rowSpacer4() }

        // An empty time, which is the default, leaves out the clock icon and time text entirely.
        if (time.isNotEmpty()) {
            // The nested Row keeps the clock icon and time text together as one group, aligned to
            // the top of each other.
            Row(verticalAlignment = Alignment.Top, horizontalArrangement = Arrangement.Start) {
                DrawableImage(
                    drawableId = DrawableRes2.ic_clock,
                    modifier = Modifier.padding(end = AppDimens.getDimenSlot3())
                )
                TextCaptionNeutral80.regular(time)
            }
        }
    }
}
