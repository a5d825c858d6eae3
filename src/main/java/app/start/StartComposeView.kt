/*
 * Renders the login start screen, which is a scrollable column with the logo, welcome text, email
 * field, login and register buttons, an optional environment switcher, a contact entry and build
 * info, plus an optional share-data dialog. StartComposeView wraps it all in AppTheme and owns a
 * saveable flag that opens the environment bottom sheet. It passes a toggle for that flag down to
 * StartViewContent as its change-environment action. Apart from that flag and a remembered message
 * slot, the screen takes its data from StartViewState and reports user actions through the
 * callbacks it receives. The one exception is picking an environment inside the sheet, which goes
 * to onAnnotationClick.
 */
package app.start

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.windowInsetsBottomHeight
import androidx.compose.foundation.layout.windowInsetsTopHeight
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.systemBars
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.withStyle
import app.stringres.StringIds
import app.environment.EnvironmentInstance
import app.environment.EnvironmentSuite
import app.spacers.ColumnSpacer.spacer12 as headerSpacer
import app.spacers.ColumnSpacer.spacer4 as itemSpacer
import app.spacers.ColumnSpacer.spacer8 as sectionSpacer
import app.spacers.ColumnSpacer.spacer1 as smallSpacer
import app.spacers.ColumnSpacer.spacer6 as titleSpacer
import app.resources3.StringIds.test_tag_btn_allow
import app.resources3.StringIds.test_tag_btn_deny
import app.resources3.StringIds.test_tag_btn_login
import app.resources3.StringIds.test_tag_email_address
import app.resources3.StringIds.test_tag_lbl_shareusagedata
import app.resources3.StringIds.test_tag_lbl_shareusagedata_desc
import app.resources3.StringIds.test_tag_login_desc
import app.resources3.StringIds.test_tag_new_registration
import app.resources3.StringIds.test_tag_no_vhi_account
import app.resources3.StringIds.test_tag_trouble_logging
import app.resources3.StringIds.test_tag_version
import app.resources3.StringIds.test_tag_welcome_message
import app.ui.text2.TextCaptionNeutral80
import app.ui.textbody2.TextBody2Neutral60Regular
import app.text2.TextH5PrimaryComposables
import app.ui.buttons.ContainedButton
import app.ui.buttons.VhiOutlinedButton as OutlinedButtonContent
import app.ui.buttons.VhiOutlinedButtonText as OutlinedButtonText
import app.ui.buttons.AppOutlinedButton as OutlinedLabelButton
import app.text.body1.TextBody1Neutral80
import app.ui.textbody2.TextBody2Neutral80
import app.theme.AppDimens as MeldavexDimens
import app.common.testTagResource
import app.common.verticalSafeScroll
import app.ui.theme.AppTheme
import com.mivania.components.AppAlertDialog
import com.mivania.components.AppLogo
import app.components.ContactUsView
import app.components.LabeledTextField
import com.mivania.components.onFocusGain
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import java.util.Locale

@Composable
private fun LoginDescriptionView() {

    // Builds one styled string from three resources: the first is bold and the next two are
    // normal, each joined by a single space. For example, "Hello", "to" and "you" become a bold
    // "Hello" followed by " to you".
    val loginContent = buildAnnotatedString {
        withStyle(style = SpanStyle(fontWeight = FontWeight.Bold)) {
            append(stringResource(StringIds.login_content_welcome_bold))
        }
        append(" ")
        append(stringResource(StringIds.login_content_welcome_normal))
        append(" ")
        append(stringResource(StringIds.login_content_welcome_normal2))
    }

    TextBody2Neutral80.body2Neutral80(
        text = loginContent,
        modifier = Modifier.testTagResource(test_tag_login_desc)
    )
}

/**
 * Reads the state's current value during composition, so StartViewContent recomposes whenever that
 * value changes.
 */
private fun readErrorMessage(errorMessage: MutableState<String?>): String? = errorMessage.value

/**
 * Start screen with the environment picker bottom sheet.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun StartComposeView(
    viewState: StartViewState,
    onEmailFocus: () -> Unit = {},
    onLoginClick: (String) -> Unit = {},
    onRegisterClick: (String) -> Unit = {},
    onChangeEnvironment: () -> Unit = {},
    onEmailChange: (String) -> Unit = {},
    onTroubleLogging: () -> Unit = {},
    onShareDataChoice: (Boolean) -> Unit = {},
    onAnnotationClick: (environment: EnvironmentInstance, instance: EnvironmentSuite) -> Unit = { _, _ -> },
    ) {
    AppTheme {

        Column(
            modifier = Modifier
                .background(MaterialTheme.colorScheme.background),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // rememberSaveable keeps the sheet's open or closed state across configuration
            // changes. Plain remember would reset it.
            val showBottomSheet = rememberSaveable { mutableStateOf(false) }
            val sheetState = rememberModalBottomSheetState()

            val scope = rememberCoroutineScope()

            // The change-environment lambda flips the flag, so a closed sheet opens and an open
            // one closes, and then it forwards to the caller's onChangeEnvironment. The caller
            // hears about every toggle, not only openings.
            StartViewContent(viewState, scope, onEmailFocus, onEmailChange, onLoginClick, onRegisterClick, {
                showBottomSheet.value = !showBottomSheet.value
                onChangeEnvironment()
            }, onTroubleLogging, onShareDataChoice)

            // The sheet exists in composition only while the flag is true.
            when {
                showBottomSheet.value -> {
                    // A dismiss request, such as swiping down or tapping outside, sets the flag to
                    // false, which removes the sheet from composition.
                    ModalBottomSheet(
                        onDismissRequest = { showBottomSheet.value = false },
                        modifier = Modifier.fillMaxSize(),
                        sheetState = sheetState,
                        content = {

                            Column(
                                horizontalAlignment = Alignment.Start
                            ) {
                                sectionSpacer()
                                // Uppercasing with Locale.ROOT gives the same heading on every
                                // device locale and avoids locale-specific rules such as Turkish
                                // dotted and dotless i.
                                TextBody1Neutral80.bold(
                                    text = stringResource(StringIds.login_button_select_preferred_environment).uppercase(
                                        Locale.ROOT
                                    ),
                                    modifier = Modifier.padding(
                                        start = MeldavexDimens.dimenSlot6,
                                        top = MeldavexDimens.dimenSlot6,
                                        end = MeldavexDimens.dimenSlot8,
                                        bottom = MeldavexDimens.dimenSlot4,
                                    )
                                )

                                titleSpacer()

                                // With an empty environment list the sheet still opens but shows
                                // only the heading.
                                if (viewState.environmentPickerState.environments.isNotEmpty()) {
                                    EnvironmentsPickerComposeView(viewState.environmentPickerState, onAnnotationClick)
                                }
                            }
                        },
                        containerColor =  MaterialTheme.colorScheme.background,

                    )
                }
            }
        }
    }
}

/**
 * Displays the start screen contents.
 */
@Composable
private fun StartViewContent(
    viewState: StartViewState,
    coroutineScope: CoroutineScope,
    onEmailFocus: () -> Unit = {},
    onEmailChange: (String) -> Unit,
    onLoginClick: (String) -> Unit,
    onRegisterClick: (String) -> Unit,
    onChangeEnvironment: () -> Unit,
    onTroubleLogging: () -> Unit,
    onShareDataChoice: (Boolean) -> Unit,
) {

    // A remembered holder for an optional message. It starts as null and survives recomposition
    // but not configuration changes.
    val errorMessage = remember { mutableStateOf<String?>(null) }
    // Uses the message when it is non-null and otherwise falls back to viewState.emailAddress
    // exactly as given, without trimming. This value is what the login and register callbacks
    // receive.
    val emailInput = readErrorMessage(errorMessage) ?: viewState.emailAddress

    // Horizontal padding is applied first, then full size, keyboard padding and finally scrolling,
    // so the scrollable area sits inside the side margins.
    val scrollableModifier = Modifier
        .padding(horizontal = MeldavexDimens.dimenSlot6)
        .fillMaxSize()
        .imePadding()
        .verticalSafeScroll()
    Column(
        modifier = scrollableModifier.then(
            Modifier
                .imePadding()
        ),

        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {

        // Reserves the status bar height so the logo is not drawn under the system bars.
        Spacer(Modifier.windowInsetsTopHeight(WindowInsets.systemBars))

        headerSpacer()
        AppLogo()
        itemSpacer()
        TextH5PrimaryComposables.primaryResource(
            id = StringIds.login_title_welcome,
            modifier = Modifier.testTagResource(test_tag_welcome_message)
        )
        itemSpacer()
        LoginDescriptionView()
        sectionSpacer()
        // The focus requester and focus listener sit on the wrapper column around the field. When
        // that column gains focus, the caller is notified through onEmailFocus.
        val focusRequester = FocusRequester()
        Column(
            verticalArrangement = Arrangement.Top, horizontalAlignment =
            Alignment.Start,
            modifier = Modifier
                .testTagResource(test_tag_email_address)
                .onFocusGain {
                    onEmailFocus()
                }
                .focusRequester(focusRequester)
        ) {
            LabeledTextField(
                value = viewState.emailAddress.trim(),
                placeholder = stringResource(StringIds.login_content_email_plh),
                errorTextResId = StringIds.chng_pass_hint_email_validate_error,
                imeAction = ImeAction.Done,
                keyboardType = KeyboardType.Email,
                onValueChange = onEmailChange,
                isError = viewState.shouldShowEmailError
            )
        }
        itemSpacer()
        // Enabled only while emailValid is true. This is independent of shouldShowEmailError, so
        // the button can be disabled without any error text showing.
        ContainedButton(
            onClick = { onLoginClick(emailInput) },
            textId = StringIds.login_button_login,
            modifier = Modifier
                .fillMaxWidth()
                .testTagResource(test_tag_btn_login),
            enabled = viewState.emailValid,
        )
        itemSpacer()
        TextCaptionNeutral80.regular(
            text = StringIds.login_content_register,
            modifier = Modifier.testTagResource(test_tag_no_vhi_account)
        )
        itemSpacer()
        // Registration receives the same emailInput as login, so the caller gets whatever address
        // is currently held.
        OutlinedLabelButton(
            text = StringIds.login_button_register,
            onClick = { onRegisterClick(emailInput) },
            modifier = Modifier.testTagResource(test_tag_new_registration)
        )
        itemSpacer()
        // The environment switcher and its trailing spacer appear only when showEnvironmentPicker
        // is true.
        if (viewState.showEnvironmentPicker) {
            OutlinedButtonContent(
                modifier = Modifier.align(Alignment.CenterHorizontally),
                content = {
                    Column(
                        modifier = Modifier.padding(vertical = MeldavexDimens.dimenSlot4),
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {

                        OutlinedButtonText(
                            text = stringResource(StringIds.login_change_environment)
                        )

                        smallSpacer()
                        // The second line shows the currently selected environment name taken from
                        // the picker state.
                        OutlinedButtonText(viewState.environmentPickerState.selectedEnvironment)
                    }
                },
                onClick = {
                    coroutineScope.launch {
                        // This runs inside the scope remembered by StartComposeView. The callback
                        // here is the toggle lambda, so it flips the sheet flag and then notifies
                        // the caller.
                        onChangeEnvironment()
                    }
                }
            )
            itemSpacer()
        }
        // The weighted spacer takes whatever height is left in the column, pushing the contact
        // entry and build info toward the bottom.
        Spacer(modifier = Modifier.weight(1f))

        // The contact entry calls onTroubleLogging when tapped and carries its own test tag.
        ContactUsView(onClick = onTroubleLogging, testTag = test_tag_trouble_logging)
        itemSpacer()
        // Formats the build_info resource with a fixed version argument, centers it and adds
        // bottom padding.
        TextBody2Neutral60Regular(
            text = stringResource(StringIds.build_info, "5.2.1.2869"),
            modifier = Modifier
                .testTagResource(test_tag_version)
                .align(Alignment.CenterHorizontally)
                .padding(bottom = MeldavexDimens.dimenSlot6),
        )
        itemSpacer()
        // Reserves the navigation bar height so the last items stay above the system bars.
        Spacer(Modifier.windowInsetsBottomHeight(WindowInsets.systemBars))
    }

    // The dialog is composed after the column, so it appears over it. It stays up as long as
    // viewState.showAnalyticsDialog is true. Allow reports true and deny reports false, and the
    // caller decides when the flag clears.
    if (viewState.showAnalyticsDialog) {
        AppAlertDialog(
            title = StringIds.login_alert_share_data_title,
            message = StringIds.login_alert_share_data_message,
            confirmButton = StringIds.login_common_button_allow,
            onConfirmClick = { onShareDataChoice(true) },
            dismissButton = StringIds.login_common_button_deny,
            onDismissClick = { onShareDataChoice(false) },
            titleTestTag = test_tag_lbl_shareusagedata,
            messageTestTag = test_tag_lbl_shareusagedata_desc,
            confirmButtonTestTag = test_tag_btn_allow,
            dismissButtonTestTag = test_tag_btn_deny,
        )
    }
}
