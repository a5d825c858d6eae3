/*
 * Maps a report message's risk level to how it looks: LOW, MEDIUM and HIGH each get a background
 * colour from the app theme and a drawable id.
 */
package app.conclusion

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import app.conclusion2.ReportMessage
import conclusiondata.RiskLevel
import app.navigation5.DrawableIds
import app.ui.theme.appColors

/**
 * The state of the UI. It wraps [ReportMessage] and adds view related information.
 */
data class MessageViewState(
    val data: ReportMessage
) {

    /**
     * Must be called from composable code because it reads MaterialTheme.appColors.
     */
    @Composable
    fun backGroundColor(): Color = when (data.level) {
        RiskLevel.LOW -> MaterialTheme.appColors.lowLevelBackground
        RiskLevel.MEDIUM -> MaterialTheme.appColors.mediumLevelBackground
        RiskLevel.HIGH -> MaterialTheme.appColors.highLevelBackground
    }

    @Composable
    fun imageIcon(): Int = when (data.level) {
        RiskLevel.LOW -> DrawableIds.ic_sc_confirmation
        RiskLevel.MEDIUM -> DrawableIds.ic_sc_emergency
        RiskLevel.HIGH -> DrawableIds.ic_sc_warning
    }
}
