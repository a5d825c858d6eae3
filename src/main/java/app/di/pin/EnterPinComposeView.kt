/*
 * Draws the PIN login screen purely from EnterPinViewState and reports every user action through
 * callbacks, which all default to no-ops. A loading container wraps a scrolling column holding the
 * logo, the title, the instructions, a six-character PIN field and two text links. A keyed effect
 * clears focus while loading and moves it to the PIN field once loading ends. Two dialogs, one for
 * a forgotten PIN and one for a wrong PIN, are drawn after the container whenever their state
 * flags are true.
 */
package app.di.pin

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBars
import androidx.compose.foundation.layout.windowInsetsBottomHeight
import androidx.compose.foundation.layout.windowInsetsTopHeight
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.buildAnnotatedString
import app.common.verticalSafeScroll
import com.mivania.components.AppAlertDialog
import com.mivania.components.AppAlertDialogContent
import com.mivania.components.AppLogo
import com.mivania.components.LoadingContainer
import app.pin.PinInputFieldCompose as PinInputField
import app.spacers.ColumnSpacer
import app.text.body1.ClickableTextBody1Neutral80
import app.text.body1.TextBody1Neutral80
import headline.primaryResourceText as TextH4Primary
import app.theme.AppDimens
import app.ui.text.AppendClickableLink
import app.ui.theme.AppTheme
import stringres.StringIds
import ui.focus.FocusRequesterFactory as FocusRequesterHolder

@Composable
fun EnterPinContent(
    vmState: EnterPinViewState,
    onPinChanged: (String) -> Unit = {},
    onForgotPinClick: () -> Unit = {},
    onAssistanceClick: () -> Unit = {},
    onForgotPinDialogDismiss: () -> Unit = {},
    onForgotPinConfirmationChange: (Boolean) -> Unit = {},
    onIncorrectPinDismiss: () -> Unit = {},
) {
    AppTheme {
        // The screen content is composed as this container's content and is given the current
        // loading flag.
        LoadingContainer(vmState.isLoading) {
            Column(
                modifier = Modifier
                    .background(MaterialTheme.colorScheme.background)
                    .fillMaxSize(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                val focusManager = LocalFocusManager.current
                // The holder is remembered so it survives recomposition; the requester taken from
                // it is attached to the PIN field below, which lets the effect move focus there.
                val focus = remember { FocusRequesterHolder.create() }
                val focusRequester = focus.createFocusRequester1()
                // Keyed on isLoading, the effect runs on first composition and again each time the
                // flag flips. For example, a first frame with isLoading false focuses the PIN
                // field at once, and a later change from true to false focuses it again.
                LaunchedEffect(vmState.isLoading) {
                    if (vmState.isLoading) {
                        // Passing true forces focus to clear even if the focused element would
                        // otherwise keep it.
                        focusManager.clearFocus(true)
                    } else {
                        focusRequester.requestFocus()
                    }
                }
                // Content column with scrolling
                Column(
                    modifier = Modifier
                        .padding(horizontal = AppDimens.dimenSlot6)
                        .verticalSafeScroll()
                        .imePadding()
                        .then(Modifier.imePadding()),
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    // ColumnSpacer brings the spacerN helpers into scope; the system-bar inset
                    // spacers at the top and bottom keep the first and last items clear of the
                    // bars.
                    with(ColumnSpacer) {
                        Spacer(Modifier.windowInsetsTopHeight(WindowInsets.systemBars))
                        spacer10()
                        AppLogo()
                        spacer4()
                        TextH4Primary(StringIds.login_title_welcome)
                        spacer6()
                        TextBody1Neutral80(StringIds.login_pin_content_instructions)
                        spacer3()
                        // Entered PIN values go straight to onPinChanged; the field itself neither
                        // checks nor stores the PIN here.
                        PinInputField(
                            modifier = Modifier
                                .focusRequester(focusRequester),
                            pinLength = 6,
                            onPinEntered = onPinChanged,
                        )
                        spacer5()
                        // Forgot PIN link
                        ClickableTextBody1Neutral80(
                            buildAnnotatedString {
                                // The link text is resolved inside the annotated string, and the
                                // trailing lambda below sends a tap on the text to
                                // onForgotPinClick.
                                AppendClickableLink(
                                    text = stringResource(StringIds.login_pin_button_forgot_pin),
                                    underline = true,
                                )
                            },
                        ) { onForgotPinClick() }
                        spacer4()
                        // Assistance link
                        ClickableTextBody1Neutral80(
                            buildAnnotatedString {
                                // Built the same way as the forgot-PIN link, but a tap goes to
                                // onAssistanceClick.
                                AppendClickableLink(
                                    text = stringResource(StringIds.login_pin_button_assistance),
                                    underline = true,
                                )
                            },
                        ) { onAssistanceClick() }
                        spacer8()
                        Spacer(Modifier.windowInsetsBottomHeight(WindowInsets.systemBars))
                    }
                }
            }
        }
        // The dialog stays on screen while the flag is true. Reset calls
        // onForgotPinConfirmationChange with true, cancel calls it with false, and a dismissal
        // calls the separate dismiss callback, so the caller must clear the flag in each case.
        if (vmState.showForgottenPinConfirmation) {
            AppAlertDialog(
                onForgotPinDialogDismiss,
                StringIds.chng_pin_content_title,
                StringIds.chng_pin_content_warning,
                StringIds.chng_pin_button_reset,
                { onForgotPinConfirmationChange(true) },
                app.resources3.StringIds.common_button_cancel,
                { onForgotPinConfirmationChange(false) },
            )
        }
        // Both dismissing and pressing OK call onIncorrectPinDismiss, so the dialog closes only
        // once the state sets hasIncorrectPin to false. The retry count is formatted into the
        // message: with numberOfRetriesLeft at 2, the string resource is given 2 as its argument.
        if (vmState.hasIncorrectPin) {
            AppAlertDialogContent(
                onIncorrectPinDismiss,
                stringResource(StringIds.login_pin_error_incorrect_pin),
                stringResource(
                    StringIds.login_pin_message_incorrect_pin,
                    vmState.numberOfRetriesLeft,
                ),
                stringResource(app.resources3.StringIds.common_button_ok),
                onIncorrectPinDismiss,
            )
        }
    }
}
