/*
 * Draws a step indicator: a full-width linear bar filled to current divided by total, with a bold
 * caption below it. The caption shows either "current of total" or only the current step.
 * PrimaryProgressStepper passes every argument through unchanged and only fixes the bar color to
 * the theme's progress color.
 */
package app.components.progress

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.common.contentDescription
import app.common.setTestTag
import app.resources3.StringIds
import app.theme.AppDimens
import app.ui.text2.TextCaptionNeutral80
import app.ui.theme.getAppColors

@Composable
fun ProgressStepper(
    modifier: Modifier = Modifier,
    current: Int = 1,
    total: Int = 4,
    color: Color,
    showTotal: Boolean = true
) {
    Column(
        modifier = modifier
            .fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Progress is computed in floats, so current 1 of total 4 fills 0.25 of the track. A total
        // of 0 yields Infinity or NaN rather than throwing an exception. The lambda form lets the
        // indicator read the value when it draws.
        LinearProgressIndicator(
            progress = { current.toFloat() / total.toFloat() },
            modifier = Modifier
                .fillMaxWidth()
                .contentDescription(StringIds.common_progress_stepper_progress_cd),
            color = color,
            trackColor = MaterialTheme.getAppColors().trackColor,
            strokeCap = StrokeCap.Square,
            gapSize = 0.dp,
            // no stop indicator is drawn at the end of the track
            drawStopIndicator = { }
        )

        // The caption has its own content description and test tag, separate from the bar's, so it
        // can be read aloud and located on its own.
        TextCaptionNeutral80.bold(
            text = if (showTotal) {
                // With showTotal, the resource is formatted with both numbers, for example 2 and
                // 4. Otherwise the second resource receives only current.
                stringResource(StringIds.common_progress_stepper_text, current, total)
            } else {
                stringResource(StringIds.common_progress_stepper_text_without_total, current)
            },
            modifier = Modifier
                .padding(top = AppDimens.getDimenSlot7())
                .contentDescription(StringIds.common_progress_stepper_text_cd)
                .setTestTag(StringIds.test_tag_default_progress_step)
        )
    }
}

@Composable
fun PrimaryProgressStepper(
    modifier: Modifier = Modifier,
    current: Int = 1,
    total: Int = 4,
    showTotal: Boolean = true
) {
    ProgressStepper(
        modifier = modifier,
        current = current,
        total = total,
        color = MaterialTheme.getAppColors().progressColor,
        showTotal = showTotal
    )
}
