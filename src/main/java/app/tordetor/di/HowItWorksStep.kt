package app.tordetor.di

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import app.feature.IconIds
import app.feature.StringIds
import app.resources3.DrawableRes2

/**
 * One row of the dashboard's how-it-works section: its icon and its text.
 */
data class HowItWorksStep(
    @DrawableRes val iconRes: Int,
    @StringRes val textRes: Int,
) {
    companion object {
        /** The four steps the section always shows, in order: snap, fill details, payment info, send. */
        val testData = listOf(
            HowItWorksStep(IconIds.ic_camera_circled, StringIds.ss_claiming_common_subtitle_snap_receipts),
            HowItWorksStep(DrawableRes2.ic_pencil_circled, StringIds.ss_claiming_common_subtitle_fill_details),
            HowItWorksStep(DrawableRes2.ic_euro_circled, StringIds.ss_claiming_common_subtitle_payment_info),
            HowItWorksStep(IconIds.ic_send_circled, StringIds.ss_claiming_common_subtitle_send),
        )
    }
}
