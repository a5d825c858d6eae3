/*
 * Renders a registration screen from a RegistrationViewState: a toolbar, then one body picked by
 * the load state, which is a loading indicator, the registration form or an error view with retry.
 * The form shows the user's name, date of birth and address as read-only text, two editable fields
 * for mobile number and email with clear buttons and error captions, and a submit button. Every
 * user action goes up through a callback. The composables keep only scroll position, a coroutine
 * scope and focus requesters, so the caller owns the field values and validation flags and must
 * send them back in vmState before any edit or error shows.
 */
package com.mivania.positive_mind.features.registration

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import app.ui.textbody2.TextBody2Neutral80Regular
import app.ui.buttons.ContainedButton
import app.ui.buttons.iconButtonFromResource
import app.ui.buttons.iconButtonFromVector
import app.ui.text2.TextCaptionErrorRes
import app.ui.text2.TextCaptionNeutral80Regular
import app.ui.text2.TextCaptionPrimaryRegular
import app.common.setTestTag
import app.common.verticalSafeScroll
import app.resources3.StringIds as CommonStringIds
import com.mivania.components.ErrorView
import components.FocusableTextField
import com.mivania.components.LoadingView
import app.components.ToolbarWithIconResource
import com.mivania.components.scrollToFocusedItem
import app.theme.dimenSlot10
import app.theme.dimenSlot4
import app.theme.dimenSlot6
import drawableres.DrawableIds
import drawableres.StringIds
import app.ui.feedback.TextH6Primary
import androidx.compose.ui.focus.FocusRequester
import labels.RegistrationFieldLabels
import app.spacers.ColumnSpacer
import components.text.subtitle1.TextSubtitle1Neutral80BoldRes
import app.ui.theme.AppTheme
import app.ui.theme.appColors

/**
 * Top-level screen. Every callback defaults to a no-op, so the screen can be composed with only a
 * state, for example in a preview or test, and unwired actions do nothing.
 */
@Composable
fun RegistrationComposeView(
    vmState: RegistrationViewState,
    onBackClick: () -> Unit = {},
    onRetry: () -> Unit = {},
    onMobileChanged: (String) -> Unit = {},
    onEmailChanged: (String) -> Unit = {},
    onMobileClear: () -> Unit = {},
    onEmailClear: () -> Unit = {},
    onSubmit: () -> Unit = {}
) {

    // Read once into a local so the `is WelvoToTile` branch below can smart-cast it and use
    // `message`.
    val viewState = vmState.viewState
    // Everything is composed inside AppTheme, so the appColors and shapes read below resolve
    // against that theme.
    AppTheme {
        Column(
            modifier = Modifier.background(MaterialTheme.appColors.background),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The back arrow is shown only in the Loaded and Reset states; Initial and Error pass
            // a null icon. In Error, the trailing slot adds a close button that calls the same
            // onBackClick, so both ways out of the screen go through one callback.
            ToolbarWithIconResource(
                title = StringIds.r_title,
                icon =
                if (viewState == RegistrationLoadState.Loaded || viewState == RegistrationLoadState.Reset) Icons.AutoMirrored.Filled.ArrowBack else null,
                onBackClick = onBackClick){
                // The error state offers a close action instead of the back arrow
                if (vmState.viewState is RegistrationLoadState.Error) iconButtonFromVector(
                    imageVector = Icons.Filled.Close,
                    onClick = onBackClick,
                    tint = MaterialTheme.appColors.toolbarIcon,
                )
            }
            // Exactly one body is drawn under the toolbar. Reset shows a loading view with a
            // content-loading title, while Initial shows the default loading view. Loaded shows
            // the form and Error shows the error view. Any other state falls into the empty else
            // branch and leaves only the toolbar.
            when (viewState) {
                RegistrationLoadState.Reset -> {
                    LoadingView(titleResId = CommonStringIds.common_content_loading)
                }

                RegistrationLoadState.Loaded -> RegistrationContent(
                    vmState,
                    onMobileChanged,
                    onEmailChanged,
                    onMobileClear,
                    onEmailClear,
                    onSubmit
                )

                is RegistrationLoadState.Error -> {
                    // The error view fills the remaining space inside fixed padding. Its button
                    // calls onRetry, and the error's message is passed through as errorCode.
                    ErrorView(
                        modifier = Modifier
                            .fillMaxSize()
                            .padding(
                                horizontal = dimenSlot6,
                                vertical = dimenSlot10
                            ),
                        onClick = onRetry,
                        errorCode =viewState.message
                    )
                }

                RegistrationLoadState.Initial -> LoadingView()

                else -> {}

            }

        }
    }
}

/**
 * The form body is a single scrolling column with a fixed order: title, required-fields note,
 * personal details, contact section, two fields, and the submit button. It reads vmState directly
 * and never changes it.
 */
@Composable
fun RegistrationContentView(
    vmState: RegistrationViewState,
    onMobileChanged: (String) -> Unit,
    onEmailChanged: (String) -> Unit,
    onMobileClear: () -> Unit,
    onEmailClear: () -> Unit,
    onSubmit: () -> Unit
) {
    // One scroll state is shared by the column and both text fields. Each field's
    // scrollToFocusedItem receives this state and the coroutine scope, so focus on a field is tied
    // to the same column that scrolls.
    val state = rememberScrollState()
    val coroutineScope = rememberCoroutineScope()
    // The scroll modifier comes before the horizontal padding, so the padding belongs to the
    // scrolled content and not to the outer frame.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .verticalSafeScroll(state)
            .padding(horizontal = dimenSlot6),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        ColumnSpacer.Spacer8(this)
        TextH6Primary(
            resId = StringIds.r_screen_title,
            modifier = Modifier.setTestTag(CommonStringIds.test_tag_positive_mind_registration_positive_mind_programme)
        )
        ColumnSpacer.Spacer2(this)
        TextCaptionPrimaryRegular(
            modifier = Modifier.setTestTag(
                CommonStringIds.test_tag_positive_mind_registration_required_fields
            ), text = StringIds.r_screen_required_fields
        )
        ColumnSpacer.Spacer6(this)
        TextSubtitle1Neutral80BoldRes(
            modifier = Modifier.setTestTag(CommonStringIds.test_tag_positive_mind_registration_personal_information),
            res = StringIds.r_screen_subtitle1
        )
        ColumnSpacer.Spacer4(this)
        // The three user values are format arguments in the order name, date of birth, address.
        // The placeholders in r_screen_user_information must expect them in that same order.
        TextBody2Neutral80Regular(
            modifier = Modifier
                .background(MaterialTheme.appColors.surface, MaterialTheme.shapes.medium)
                .padding(
                    horizontal = dimenSlot6,
                    vertical = dimenSlot4,
                ),
            text = stringResource(
                StringIds.r_screen_user_information,
                vmState.userInfo.userName,
                vmState.userInfo.dateOfBirth,
                vmState.userInfo.address
            )
        )
        ColumnSpacer.Spacer6(this)
        TextSubtitle1Neutral80BoldRes(
            modifier = Modifier.setTestTag(CommonStringIds.test_tag_positive_mind_registration_prefered_contacts),
            res = StringIds.r_screen_subtitle2
        )
        ColumnSpacer.Spacer2(this)
        TextCaptionNeutral80Regular(
            modifier = Modifier.setTestTag(CommonStringIds.test_tag_positive_mind_registration_prefered_contacts_description),
            text = StringIds.r_screen_subtitle2_description
        )
        ColumnSpacer.Spacer4(this)
        // Two linked focus requesters. The mobile field chains to the email field, so moving on
        // from mobile focuses email. The email field has no chain and uses ImeAction.Done as the
        // last input.
        val (mobileNumberFocusRequester, emailFocusRequester) = FocusRequester.createRefs()
        FocusableTextField(
            modifier = Modifier.scrollToFocusedItem(state, coroutineScope),
            onValueChange = onMobileChanged,
            valueState = vmState.userInfo.mobileNumber,
            endIcon = {
                iconButtonFromResource(
                    resId = DrawableIds.ic_clear_text_filled,
                    onClick = onMobileClear,
                )
            },
            currentFocusRequester = mobileNumberFocusRequester,
            chainFocus = emailFocusRequester,
            labelComposable = RegistrationFieldLabels.mobileNumberLambda,
            textColor = MaterialTheme.appColors.textPrimary,
            focusedBorderColor = MaterialTheme.appColors.textPrimary
        )
        // The spacer and the error caption are added only when isPhoneValidated is false. A valid
        // number leaves no gap before the next spacer.
        if (!vmState.isPhoneValidated) {
            ColumnSpacer.Spacer2(this)
            TextCaptionErrorRes(
                modifier = Modifier.setTestTag(
                    CommonStringIds.test_tag_positive_mind_registration_mobile_number_error
                ), resId = StringIds.r_screen_error_mobile_number
            )
        }
        ColumnSpacer.Spacer4(this)
        // The email field shows userInfo.email and sends every edit to onEmailChanged. Its clear
        // icon calls onEmailClear, so the caller must empty the value itself.
        FocusableTextField(
            modifier = Modifier.scrollToFocusedItem(state, coroutineScope),
            onValueChange = onEmailChanged,
            valueState = vmState.userInfo.email,
            endIcon = {
                iconButtonFromResource(
                    resId = DrawableIds.ic_clear_text_filled,
                    onClick = onEmailClear,
                )
            },
            currentFocusRequester = emailFocusRequester,
            labelComposable = RegistrationFieldLabels.emailLambda,
            textColor = MaterialTheme.appColors.textPrimary,
            focusedBorderColor = MaterialTheme.appColors.textPrimary,
            imeAction = ImeAction.Done
        )
        // This works like the mobile check: the caption and its spacer appear only while
        // isEmailValidated is false.
        if (!vmState.isEmailValidated) {
            ColumnSpacer.Spacer2(this)
            TextCaptionErrorRes(
                modifier = Modifier.setTestTag(CommonStringIds.test_tag_positive_mind_registration_email_error),
                resId = StringIds.r_screen_error_email
            )
        }
        ColumnSpacer.Spacer8(this)
        // The button is not tied to the validation flags here. A tap always calls onSubmit, so any
        // check on the values before submitting is left to the caller.
        ContainedButton(
            onClick = onSubmit,
            modifier = Modifier.setTestTag(CommonStringIds.test_tag_positive_mind_registration_complete_registration),
            textId = StringIds.r_screen_button_title
        )
        ColumnSpacer.Spacer8(this)
    }
}

/**
 * Forwards all six arguments unchanged and in the same order to RegistrationContentView. The
 * Loaded branch of the screen calls this.
 */
@Composable
fun RegistrationContent(
    vmState: RegistrationViewState,
    onMobileChanged: (String) -> Unit,
    onEmailChanged: (String) -> Unit,
    onMobileClear: () -> Unit,
    onEmailClear: () -> Unit,
    onSubmit: () -> Unit
) {
    RegistrationContentView(
        vmState,
        onMobileChanged,
        onEmailChanged,
        onMobileClear,
        onEmailClear,
        onSubmit
    )
}
