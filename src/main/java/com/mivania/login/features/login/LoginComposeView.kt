/*
 * Renders the login screen from a LoginViewState and reports every user action through callbacks,
 * holding no login logic of its own. LoginComposeView wraps the screen in the theme and a
 * LoadingContainer, draws the toolbar, hands the form to Content and picks a dialog from
 * state.loginResult. Content lays out the email and password fields, the forgot-password link, the
 * Continue button and the contact view, and moves focus whenever loading starts or ends.
 * PasswordTextField keeps its own focus and visibility flags and animates between a placeholder
 * hint and a floating label. LoginErrorDialog keeps a local flag so it can close itself when retry
 * is requested.
 */
package com.mivania.login.features.login

import androidx.compose.animation.animateContentSize
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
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
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.getValue
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusEvent
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.text.style.TextAlign
import app.ui.text.AppendClickableLink
import app.ui.buttons.ContainedButtonText
import app.ui.text2.TextCaptionPrimary
import app.common.testTagResource
import app.common.verticalSafeScroll
import com.mivania.components.AppAlertDialog
import app.components.ContactUsView
import app.components.DecoratedTextField
import app.components.LabeledTextField
import com.mivania.components.LoadingContainer
import app.components.ToolbarWithIconResource
import app.theme.AppDimens
import featurescreen.FeatureScreenStrings
import icons.AppIcons
import icons.visibility
import icons.visibilityOff
import app.resources3.StringIds
import app.spacers.ColumnSpacer
import app.ui.textbody2.TextBody2SecondaryClickable
import app.ui.textbody2.TextBody2Neutral80
import app.ui.theme.AppTheme
import app.ui.theme.appColors

/**
 * Composable view for the Login screen.
 * Displays email/password TextFields, Continue button, forgotten password link,
 * and contact us view.
 */
@Composable
fun LoginComposeView(
    state: LoginViewState,
    onBackClick: () -> Unit = {},
    onEmailChange: (String) -> Unit = {},
    onPasswordChange: (String) -> Unit = {},
    onContinueClick: () -> Unit = {},
    onForgotPasswordClick: (String) -> Unit = {},
    onErrorRetry: () -> Unit = {},
    onTroubleLoggingInClick: () -> Unit = {},
) {
    AppTheme {
        // The whole screen, toolbar included, is passed as content to LoadingContainer together
        // with state.isLoading.
        LoadingContainer(
            isLoading = state.isLoading,
        ) {
            Column(
                modifier = Modifier.background(MaterialTheme.colorScheme.background),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                ToolbarWithIconResource(
                    title = StringIds.login,
                    onBackClick = onBackClick,
                )

                Content(
                    state = state,
                    onEmailChange = onEmailChange,
                    onPasswordChange = onPasswordChange,
                    onForgotPasswordClick = onForgotPasswordClick,
                    onContinueClick = onContinueClick,
                    onTroubleLoggingInClick = onTroubleLoggingInClick,
                )

                // The dialog is composed inside the column, so it stays on screen while
                // loginResult keeps the same effect and the dialog's own visible flag is still
                // true.
                when (state.loginResult) {
                    LoginViewEffect.ErrorEffect -> {
                        LoginErrorDialog(onRetry = onErrorRetry)
                    }

                    is LoginViewEffect.SuccessEffect -> {
                        LoginErrorDialog(onRetry = onErrorRetry)
                    }

                    // Composing nothing here removes any dialog from composition and discards its
                    // remembered visible flag, so the next error effect starts with the dialog
                    // shown again.
                    LoginViewEffect.NoneEffect -> {}
                }
            }
        }
    }
}

/**
 * Lays out the form fields, actions and contact view, and moves focus as loading starts and ends.
 * The email field displays a trimmed copy of state.emailAddress, while typed text goes to
 * onEmailChange.
 */
@Composable
private fun Content(
    state: LoginViewState,
    onEmailChange: (String) -> Unit,
    onPasswordChange: (String) -> Unit,
    onForgotPasswordClick: (String) -> Unit = {},
    onContinueClick: () -> Unit = {},
    onTroubleLoggingInClick: () -> Unit,
) {
    val focusManager = LocalFocusManager.current
    // Remembered so the same requester survives recomposition; this one instance is handed to both
    // the email field and the password field.
    val focusRequester = remember { FocusRequester() }

    // Keyed on isLoading, the effect runs once on first composition and again each time isLoading
    // flips, cancelling the previous run.
    LaunchedEffect(key1 = state.isLoading) {
        if (state.isLoading) {
            // force = true clears focus even if the focused element would otherwise keep it, so no
            // field stays focused while loading.
            focusManager.clearFocus(true)
        } else {
            // This branch also runs on first composition when isLoading is false, so focus is
            // requested as soon as the screen appears.
            focusRequester.requestFocus()
        }
    }

    // Modifiers apply in order: size, scroll, then padding, so the padding scrolls along with the
    // content.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .imePadding()
            .verticalSafeScroll()
            .padding(AppDimens.dimenSlot6)
            .imePadding(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // Email field
        LabeledTextField(
            modifier = Modifier.testTagResource(StringIds.test_tag_password_email_address),
            value = state.emailAddress.trim(),
            onValueChange = onEmailChange,
            labelText = stringResource(FeatureScreenStrings.login_pass_hint_email),
            isFocusable = state.emailAddressEditable,
            focusRequester = focusRequester,
        )

        with(ColumnSpacer) { spacer1() }

        // Password field
        PasswordTextField(
            password = state.password,
            onPasswordChange = onPasswordChange,
            focusRequester = focusRequester,
        )

        with(ColumnSpacer) { spacer1() }

        // Forgotten your password? link
        val forgottenPasswordText = stringResource(FeatureScreenStrings.forgotten_your_psw)
        TextBody2SecondaryClickable(
            modifier = Modifier.fillMaxWidth(),
            text = buildAnnotatedString { AppendClickableLink(forgottenPasswordText) },
            textAlign = TextAlign.Center,
        ) {
            // Receives state.emailAddress as stored, not the trimmed value shown in the email
            // field.
            onForgotPasswordClick(state.emailAddress)
        }

        with(ColumnSpacer) { buttonSpacer() }

        // Continue button
        ContainedButtonText(
            modifier = Modifier.fillMaxWidth().testTagResource(StringIds.test_tag_btncontinue),
            text = stringResource(StringIds.common_button_continue),
            onClick = {
                focusManager.clearFocus(true)
                onContinueClick()
            },
            enabled = !state.isEmailOrPasswordEmpty
        )

        // Takes whatever height the column has left after the other children, placing the contact
        // view below that space.
        Spacer(modifier = Modifier.weight(1f))

        // Trouble logging in / contact us
        ContactUsView(
            onClick = onTroubleLoggingInClick,
            testTag = StringIds.test_tag_password_trouble_logging,
        )
        // Reserves the height of the system bar insets at the bottom so the contact view is not
        // drawn under them.
        Spacer(modifier = Modifier.windowInsetsBottomHeight(WindowInsets.systemBars))
    }
}

/**
 * Error dialog for login failures.
 */
@Composable
private fun LoginErrorDialog(onRetry: () -> Unit) {
    // Starts true each time the dialog enters composition; it is only set false by dismiss.
    var visible by remember { mutableStateOf(true) }

    // Keyed on onRetry, so the lambda is rebuilt only when a different callback is passed; confirm
    // and dismiss requests both route through it.
    val dismiss = remember(onRetry) {
        {
            // Hiding first makes the dialog leave the screen even if onRetry does not change
            // loginResult.
            visible = false
            onRetry()
        }
    }

    if (visible) {
        AppAlertDialog(
            onConfirmClick = { dismiss() },
            onDismissRequest = { dismiss() },
            title = FeatureScreenStrings.login_pass_error_title,
            message = FeatureScreenStrings.error_login_message_fix,
            confirmButton = StringIds.common_button_ok,
        )
    }
}

/**
 * Draws the password input with a floating label, a placeholder hint, a show/hide toggle and a
 * divider coloured by focus. Focus and visibility are local state, so a recreated field starts
 * unfocused and masked.
 */
@Composable
private fun PasswordTextField(
    password: String,
    onPasswordChange: (String) -> Unit,
    focusRequester: FocusRequester = FocusRequester(),
) {
    val focusedColor = MaterialTheme.colorScheme.primary
    val unfocusedColor = MaterialTheme.appColors.unfocusedDivider
    val focusManager = LocalFocusManager.current
    // Updated only by onFocusEvent; it drives the hint, the label, the inner-field switch and the
    // divider colour.
    var isFocused by remember { mutableStateOf(false) }
    // Starts false, so the password is masked until the icon is tapped.
    var isPasswordVisible by remember { mutableStateOf(false) }

    // Target is 1 only when unfocused and blank, animated over 400 ms; focusing an empty field
    // fades the hint from 1 to 0 while labelAlpha fades from 0 to 1.
    val hintAlpha by animateFloatAsState(
        targetValue = if (!isFocused && password.isBlank()) 1f else 0f,
        animationSpec = tween(durationMillis = 400, easing = FastOutSlowInEasing),
        label = "hint",
    )
    // The exact opposite condition of hintAlpha, so at rest one alpha targets 1 and the other 0.
    val labelAlpha by animateFloatAsState(
        targetValue = if (isFocused || password.isNotBlank()) 1f else 0f,
        animationSpec = tween(durationMillis = 400, easing = FastOutSlowInEasing),
        label = "label",
    )

    DecoratedTextField(
        value = password,
        onValueChange = onPasswordChange,
        decorationBox = {
            Column(
                modifier = Modifier.fillMaxWidth().animateContentSize(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                TextCaptionPrimary.regularResource(
                    text = FeatureScreenStrings.login_pass_hint_password,
                    modifier = Modifier.alpha(labelAlpha),
                )

                with(ColumnSpacer) { labelSpacer() }
                Row(
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top,
                ) {
                    // Uses isNotEmpty while the alphas use isBlank: for an unfocused value of two
                    // spaces the typed text is shown, yet labelAlpha targets 0 and hintAlpha
                    // targets 1.
                    if (isFocused || password.isNotEmpty()) {
                        // Draws the editable text supplied by DecoratedTextField's decoration box.
                        it()
                    } else {
                        // Placeholder shown only when the field is unfocused and empty, faded by
                        // hintAlpha.
                        TextBody2Neutral80.body2Neutral80Regular(
                            textResId = FeatureScreenStrings.login_pass_hint_password,
                            modifier = Modifier.alpha(hintAlpha),
                        )
                    }

                    // Fills the rest of the row so the visibility icon sits at its end.
                    Spacer(modifier = Modifier.weight(1f))
                    // Shows the visibilityOff icon while the text is visible and the visibility
                    // icon while it is masked.
                    Icon(
                        imageVector = if (isPasswordVisible) AppIcons.outlined.visibilityOff else AppIcons.outlined.visibility,
                        contentDescription = stringResource(StringIds.common_text_field_show_password),
                        modifier = Modifier
                            .testTagResource(StringIds.test_tag_password_hide)
                            .clickable {
                                // Flipping this switches visualTransformation below between None
                                // and PasswordVisualTransformation.
                                isPasswordVisible = !isPasswordVisible
                            }
                            .padding(AppDimens.dimenSlot3),
                        tint = MaterialTheme.appColors.iconTint,
                    )
                }

                with(ColumnSpacer) { labelSpacer() }

                // Colours are read once per composition above and chosen here from the current
                // focus flag.
                HorizontalDivider(color = if (isFocused) focusedColor else unfocusedColor)
            }
        },
        modifier = AppDimens.dimenSlot4.let {
            // let binds dimenSlot4 as the vertical padding; focusRequester attaches the requester
            // passed in from Content, so its focus requests can reach this field.
            Modifier.testTagResource(StringIds.test_tag_password_password)
                .padding(vertical = it)
                .focusRequester(focusRequester = focusRequester)
                .fillMaxWidth()
                .onFocusEvent {
                    // Fires on every focus change, keeping isFocused equal to the field's real
                    // focus state.
                    isFocused = it.isFocused
                }
        },
        singleLine = true,
        keyboardOptions = KeyboardOptions(
            keyboardType = KeyboardType.Password,
            imeAction = ImeAction.Done,
        ),
        keyboardActions = KeyboardActions(
            onDone = {
                focusManager.clearFocus()
            },
        ),
        visualTransformation = if (isPasswordVisible) VisualTransformation.None else PasswordVisualTransformation(),
    )
}
