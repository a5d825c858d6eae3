/*
 * Holds a composable block that lays out four how-it-works steps, top to bottom, in a padded
 * column on the section background. Each step pairs an icon with a subtitle string and is drawn by
 * howItWorksRowItemView. A spacer separates consecutive steps, and the order in the code is the
 * order on screen.
 */
package app.tordetor.di

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.feature.IconIds
import app.feature.StringIds
import app.resources3.DrawableRes2
import app.spacers.ColumnSpacer
import app.theme.AppDimens
import app.ui.theme.appColors

object DashboardComposables {

    /**
     * The block is typed as an AnimatedVisibilityScope extension so it can be passed as
     * AnimatedVisibility content.
     */
    val content: @Composable AnimatedVisibilityScope.() -> Unit = {
        Column(
            modifier = Modifier
                .background(MaterialTheme.appColors.sectionBackground)
                .padding(
                    start = AppDimens.dimenSlot4,
                    top = AppDimens.dimenSlot8,
                    end = AppDimens.dimenSlot4,
                    bottom = AppDimens.dimenSlot6,
                ),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            howItWorksRowItemView(
                HowItWorksStep(IconIds.ic_camera_circled, StringIds.ss_claiming_common_subtitle_snap_receipts),
            )

            // Inside the Column block, this is the ColumnScope and not the animated-visibility
            // receiver, so the spacer is placed within the column.
            ColumnSpacer.spacer2(this)

            Icons.Filled.Delete

            howItWorksRowItemView(
                HowItWorksStep(DrawableRes2.ic_pencil_circled, StringIds.ss_claiming_common_subtitle_fill_details),
            )

            ColumnSpacer.spacer2(this)

            howItWorksRowItemView(
                HowItWorksStep(DrawableRes2.ic_euro_circled, StringIds.ss_claiming_common_subtitle_payment_info),
            )

            ColumnSpacer.spacer2(this)

            howItWorksRowItemView(
                HowItWorksStep(IconIds.ic_send_circled, StringIds.ss_claiming_common_subtitle_send),
            )
        }
    }
}
