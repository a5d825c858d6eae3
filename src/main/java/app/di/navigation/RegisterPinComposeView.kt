package app.di.navigation

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBars
import androidx.compose.foundation.layout.windowInsetsBottomHeight
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import app.common.testTagResource
import app.common.verticalSafeScroll
import com.mivania.components.renderSwitch
import app.components.ToolbarWithIconResource
import app.pin.PinInputFieldCompose as PinInputField
import app.resources3.StringIds
import app.spacers.ColumnSpacer
import app.spacers.RowSpacer
import app.text.body1.TextBody1Neutral80
import app.text2.TextH5PrimaryComposables
import app.theme.AppDimens
import app.ui.buttons.ContainedButton
import app.ui.theme.AppTheme
import app.ui.theme.getAppColors

/**
 * Shows the PIN setup screen. Typed digits go out through onPinChange, and the caller sends them
 * back as viewState.pin. Continue then passes that PIN and the local biometric choice to
 * onContinue. The screen stores no PIN of its own, so the button's state depends on the caller
 * updating viewState.
 */
@Composable
fun RegisterPinComposeView(
    viewState: RegisterPinViewState,
    biometricEnabled: Boolean = true,
    onPinChange: (String) -> Unit = {},
    onContinue: (String, Boolean) -> Unit = { _, _ -> },
    onCancel: () -> Unit = {},
) {
    // The switch state starts from biometricEnabled on first composition. Because remember has no
    // key, later changes to the parameter do not reset it. When biometricEnabled starts false,
    // this starts false and onContinue receives false.
    var biometricEnable by remember { mutableStateOf(biometricEnabled) }

    // This requester is bound to the PIN field through its focusRequester modifier further down,
    // which lets the launched effect target that field.
    val pinFocusRequester = FocusRequester()

    // Move focus to the PIN field once when the screen is first shown.
    LaunchedEffect("") {
        // LaunchedEffect runs after composition is applied, so the PIN field and its
        // focusRequester modifier are already in place when focus is requested.
        pinFocusRequester.requestFocus()
    }

    AppTheme {
        Column(
            modifier = Modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            ToolbarWithIconResource(
                title = stringres.StringIds.pin_setup_toolbar_title,
                icon = null,
            )
            // Modifier order matters here. Background comes before padding, so the colour also
            // fills the padded edge. imePadding is last, so the content moves up when the keyboard
            // opens.
            Column(
                modifier = Modifier
                    .background(MaterialTheme.colorScheme.background)
                    .fillMaxSize()
                    .padding(AppDimens.dimenSlot6)
                    .verticalSafeScroll()
                    .imePadding(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // The spacer helpers are reached through with(...) so their scoped functions can
                // be called.
                with(ColumnSpacer) { spacer4() }
                TextH5PrimaryComposables.primaryResource(
                    id = stringres.StringIds.pin_setup_title_pin_login,
                    modifier = Modifier
                        .testTagResource(StringIds.test_tag_lbl_createpin_header)
                )
                with(ColumnSpacer) { spacer4() }
                TextBody1Neutral80.regularResource(
                    stringRes = stringres.StringIds.pin_setup_content_set_pin,
                    modifier = Modifier
                        .testTagResource(StringIds.test_tag_lbl_createpin_desc)
                )
                with(ColumnSpacer) { spacer8() }
                // A literal label, not a string resource. It is centred on its own while the rest
                // of the column stays start-aligned.
                TextH5PrimaryComposables.primary(
                    text = "PIN",
                    modifier = Modifier
                        .testTagResource(StringIds.test_tag_lbl_pin)
                        .align(Alignment.CenterHorizontally)
                )
                with(ColumnSpacer) { spacer6() }
                // The length of 6 matches the enable check on Continue. Every change goes straight
                // to onPinChange and is not kept here.
                PinInputField(
                    modifier = Modifier.focusRequester(pinFocusRequester),
                    pinLength = 6,
                    onPinEntered = onPinChange
                )
                with(ColumnSpacer) { spacer4() }
                // The parameter decides whether the switch is shown at all. The local
                // biometricEnable holds whether it is on.
                if (biometricEnabled) {
                    with(ColumnSpacer) { spacer2() }
                    // Toggling writes only to local state. The caller learns the choice only when
                    // Continue is pressed.
                    BiometricSwitch(
                        biometricEnable,
                        { biometricEnable = it }

                    )
                }
                // The weighted spacer takes up leftover height, so the button below it sits near
                // the bottom of the column when there is room.
                Spacer(modifier = Modifier.weight(1f))
                // The button enables once the caller-held PIN has at least 6 characters. For
                // example, "12345" leaves it disabled and "123456" enables it. The click reads
                // viewState.pin at that moment, together with the current switch state.
                ContainedButton(
                    textId = StringIds.common_button_continue,
                    onClick = {
                        onContinue(viewState.pin, biometricEnable)
                    },
                    modifier = Modifier
                        .testTagResource(StringIds.test_tag_btn_createpin_continue),
                    enabled = viewState.pin.length >= 6
                )
                // Adds space equal to the bottom system-bar inset so the button stays clear of the
                // navigation bar.
                Spacer(modifier = Modifier.windowInsetsBottomHeight(WindowInsets.systemBars))
            }
        }
    }
}

/**
 * A stateless row holding the switch and its label. The checked value and the handling of changes
 * both come from the caller.
 */
@Composable
private fun BiometricSwitch(
    checked: Boolean = false,
    onCheckedChange: (Boolean) -> Unit = {},
) {
    Row(
        modifier = Modifier
            .fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Center
    ) {
        // Switch colours come from the app colour set of the current MaterialTheme, so they follow
        // the theme that AppTheme applies above.
        renderSwitch(
            modifier = Modifier
                .testTagResource(StringIds.test_tag_btn_biometric_switch),
            checked = checked,
            onCheckedChange = onCheckedChange,
            colours = MaterialTheme.getAppColors().switchColours(),
        )
        with(RowSpacer) { rowSpacer4() }
        TextBody1Neutral80.regularResource(
            stringRes = stringres.StringIds.pin_setup_content_fingerprint,
            modifier = Modifier
                .testTagResource(StringIds.test_tag_lbl_enable_biometric)

        )
    }
}
