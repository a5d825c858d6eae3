/*
 * Full-screen Compose view for a lost internet connection: a centered logo, an error message, a
 * retry button and an underlined link, stacked from the top. Both callbacks come from the caller
 * and default to no-ops, so the view renders without wiring but then does nothing when tapped. The
 * retry button calls retryAction and the link calls dismissAction.
 */
package app.features

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBars
import androidx.compose.foundation.layout.windowInsetsBottomHeight
import androidx.compose.foundation.layout.windowInsetsTopHeight
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextAlign
import app.common.verticalSafeScroll
import app.errors.ErrorCodes
import app.resources3.StringIds
import app.spacers.ColumnSpacer
import app.text.body1.BoldTextBody1Neutral80
import app.text.body1.ClickableTextBody1Neutral80
import app.theme.AppDimens
import app.ui.buttons.ContainedButton
import com.mivania.components.AppLogo
import app.ui.text.AppendClickableLink
import app.ui.theme.AppTheme

@Composable
fun NoConnectionComposeView(
    retryAction: () -> Unit = {},
    dismissAction: () -> Unit = {},
) {
    AppTheme {
        // The column fills the screen, and imePadding adds bottom padding while the on-screen
        // keyboard is shown so the lower content is not covered.
        Column(
            modifier = Modifier
                .background(MaterialTheme.colorScheme.background)
                .fillMaxSize()
                .verticalSafeScroll()
                .imePadding(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // This spacer and the one at the bottom reserve the system bar heights, so content
            // starts below the status bar and ends above the navigation bar when drawn edge to
            // edge.
            Spacer(Modifier.windowInsetsTopHeight(WindowInsets.systemBars))

            with(ColumnSpacer) { spacer10() }
            // The logo overrides the column's Start alignment to sit centered horizontally.
            AppLogo(Modifier.align(Alignment.CenterHorizontally))
            with(ColumnSpacer) { spacer18() }
            // Horizontal padding keeps the centered error text off the screen edges.
            BoldTextBody1Neutral80(
                ErrorCodes.no_internet,
                Modifier.padding(horizontal = AppDimens.dimenSlot12),
                TextAlign.Center,
            )

            with(ColumnSpacer) { spacer6() }
            // The retry button is inset more widely than the message above it.
            ContainedButton(
                retryAction,
                Modifier.padding(horizontal = AppDimens.dimenSlot25),
                StringIds.common_button_try_again,
            )
            with(ColumnSpacer) { spacer4() }
            // fillMaxWidth gives the link text the whole row width, which TextAlign.Center needs
            // in order to center it.
            ClickableTextBody1Neutral80(
                text = buildAnnotatedString {
                    AppendClickableLink(
                        stringResource(StringIds.common_error_urgent_assistance),
                        underline = true,
                    )
                },
                modifier = Modifier.fillMaxWidth(),
                textAlign = TextAlign.Center,
            ) { dismissAction() }
            with(ColumnSpacer) { spacer8() }
            // Ends the content above the navigation bar, matching the top inset spacer.
            Spacer(Modifier.windowInsetsBottomHeight(WindowInsets.systemBars))
        }
    }
}
