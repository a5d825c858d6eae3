/*
 * Renders a phone-number confirmation screen inside the app theme. It shows a loading container
 * while the state is idle; otherwise it shows a fixed toolbar above a column with a title, a
 * three-part description, the loaded phone number, yes and no buttons and a contact link. The
 * composable holds no state of its own and passes every click straight to the caller's lambdas.
 * Each visible element carries a test tag taken from a string resource.
 */
package com.mivania.usermgmt.features.isthisyournumber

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
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextAlign
import app.common.testTagResource
import app.common.verticalSafeScroll
import app.resources3.StringIds
import app.spacers.ColumnSpacer
import app.text2.TextH5PrimaryComposables
import app.theme.Dimens
import app.ui.buttons.ContainedButton
import app.ui.buttons.OutlinedButtonWithText
import app.ui.feedback.TextH6Primary
import app.ui.text.AppendStyledText
import app.ui.textbody2.TextBody2Neutral80
import app.ui.theme.AppTheme
import com.mivania.components.LoadingContainer
import app.components.ToolbarWithIconResource
import app.components.ContactUsView

/**
 * Each callback defaults to a no-op, so a preview or test can render the screen by passing only a
 * state.
 */
@Composable
fun IsThisYourNumberComposeView(
    viewState: IsYourNumberState,
    onYesClick: () -> Unit = {},
    onNoClick: () -> Unit = {},
    onBackClick: () -> Unit = {},
    onTroubleClick: () -> Unit = {}
) {
    AppTheme {
        // Loading is signalled only for IdleState; any other state is treated as loaded content.
        LoadingContainer(isLoading = viewState == IsYourNumberState.IdleState) {
            // Rule: any state other than IdleState that reaches this point must be PartnerLoaded,
            // because the cast throws ClassCastException for any other subtype.
            val state = viewState as IsYourNumberState.PartnerLoaded
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // The toolbar sits outside the inner column, so the inner column's scroll and
                // keyboard padding modifiers do not apply to it.
                ToolbarWithIconResource(
                    title = stringResource(id = StringIds.test_tag_lbl_verify_number_header),
                    onBackClick = onBackClick
                )
                // Modifier order matters here. The background is applied before the horizontal
                // padding, so it also covers the padded margins. imePadding comes last, so the
                // content area shrinks when the on-screen keyboard opens.
                Column(
                    modifier = Modifier
                        .background(MaterialTheme.colorScheme.background)
                        .fillMaxSize()
                        .padding(horizontal = Dimens.dimenSlot6)
                        .verticalSafeScroll()
                        .then(Modifier.imePadding()),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    ColumnSpacer.spacer4()

                    TextH6Primary(
                        text = stringResource(id = StringIds.is_your_number_title),
                        modifier = Modifier.testTagResource(id = StringIds.test_tag_lbl_verify_number)
                    )
                    ColumnSpacer.spacer4()

                    // The description joins three string resources with single spaces between
                    // them. Only the middle piece goes through AppendStyledText, so it can be
                    // styled apart from its neighbours within one annotated string.
                    val description = buildAnnotatedString {
                        append(stringResource(id = StringIds.is_your_number_description_a))
                        append(" ")
                        AppendStyledText(
                            text = stringResource(id = StringIds.is_your_number_description_b),
                        )
                        append(" ")
                        append(stringResource(id = StringIds.is_your_number_description_c))
                    }
                    TextBody2Neutral80.body2Neutral80RegularAnnotated(
                        text = description,
                        modifier = Modifier.testTagResource(id = StringIds.test_tag_lbl_verify_number_desc)
                    )
                    ColumnSpacer.spacer10()

                    TextH5PrimaryComposables.primary(
                        text = state.phoneNumber,
                        modifier = Modifier
                            .fillMaxWidth()
                            .testTagResource(id = StringIds.test_tag_lbl_phone_number),
                        textAlign = TextAlign.Center
                    )
                    ColumnSpacer.spacer10()
                    ContainedButton(
                        onClick = onYesClick,
                        modifier = Modifier
                            .fillMaxWidth()
                            .testTagResource(id = StringIds.test_tag_btn_yes_this_is_mynumber),
                        textId = StringIds.is_your_number_yes
                    )
                    ColumnSpacer.spacer4()
                    // Unlike the yes button, this button has no fillMaxWidth, so its width comes
                    // from OutlinedButtonWithText's own sizing.
                    OutlinedButtonWithText(
                        onClick = onNoClick,
                        modifier = Modifier.testTagResource(id = StringIds.test_tag_btn_no_this_is_not_mynumber),
                        text = stringResource(id = StringIds.is_your_number_no)
                    )
                    ColumnSpacer.spacer12()
                    // Takes any leftover height in the column, which pushes the contact link
                    // toward the bottom.
                    Spacer(modifier = Modifier.weight(1f))
                    ContactUsView(
                        onClick = onTroubleClick,
                        testTag = StringIds.test_tag_lbl_verify_number_having_trouble_logging
                    )
                    ColumnSpacer.spacer8()
                    // Reserves space equal to the bottom system bar inset, so the last item is not
                    // drawn under the navigation bar.
                    Spacer(modifier = Modifier.windowInsetsBottomHeight(WindowInsets.systemBars))
                }
            }
        }
    }
}
