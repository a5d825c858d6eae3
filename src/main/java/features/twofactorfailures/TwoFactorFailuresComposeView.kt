/*
 * Draws the two-factor failure screen as one themed column. From top to bottom it holds a
 * top-inset spacer, the logo, the message from vmState and a try-again button, with the contact-us
 * view pushed to the bottom. Both callbacks default to no-ops, so a caller that passes neither
 * gets buttons that do nothing.
 */
package features.twofactorfailures

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBars
import androidx.compose.foundation.layout.windowInsetsBottomHeight
import androidx.compose.foundation.layout.windowInsetsTopHeight
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui.buttons.ContainedButton
import com.mivania.components.AppLogo as BrandLogo
import app.components.ContactUsView
import app.theme.AppDimens
import app.resources3.StringIds
import app.spacers.ColumnSpacer
import app.text.body1.TextBody1Neutral80
import app.ui.theme.AppTheme

@Composable
fun TwoFactorFailuresComposeView(
    vmState: TwoFactorFailuresViewData,
    onTryAgain: () -> Unit = {},
    onContactUs: () -> Unit = {}
) {
    AppTheme {
        // Background comes before padding, so the colour fills the whole screen, including the
        // horizontal padding. imePadding then shrinks the content area while the keyboard is
        // shown.
        Column(
            modifier = Modifier
                .background(MaterialTheme.colorScheme.background)
                .fillMaxSize()
                .padding(horizontal = AppDimens.getDimenSlot6())
                .imePadding(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Pushes the content down by the height of the top system-bar inset.
            Spacer(modifier = Modifier.windowInsetsTopHeight(WindowInsets.systemBars))

            with(ColumnSpacer) { spacer11() }
            BrandLogo()
            Spacer(modifier = Modifier.height(132.dp))

            // With the default view data the message is an empty string, so this line renders
            // blank.
            TextBody1Neutral80.regularString(stringVal = vmState.message)

            with(ColumnSpacer) { spacer5() }
            ContainedButton(
                onClick = onTryAgain,
                textId = StringIds.common_button_try_again
            )

            // Because the weight takes all remaining height, the contact-us view sits at the
            // bottom whatever the message length.
            Spacer(modifier = Modifier.weight(1f))

            ContactUsView(onContactUs)

            with(ColumnSpacer) { spacer4() }
            // Matches the bottom system-bar inset so the contact-us view stays above the
            // navigation bar.
            Spacer(
                modifier = Modifier
                    .windowInsetsBottomHeight(insets = WindowInsets.systemBars)
            )
        }
    }
}
