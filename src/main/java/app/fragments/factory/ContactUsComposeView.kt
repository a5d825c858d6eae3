/*
 * Renders the Contact Us screen as a themed column: a toolbar whose back action goes to the
 * caller, then either the help section or a loading indicator, depending on the view state's
 * result. The help section reads the phone number and call hours from the state's UI model. It
 * forwards call and email taps to callbacks supplied by the caller, so these composables keep no
 * state of their own.
 */
package app.fragments.factory

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBars
import androidx.compose.foundation.layout.windowInsetsBottomHeight
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.cards.TitleCopyIconCard
import app.common.testTagResource
import app.common.verticalSafeScroll
import com.mivania.components.LoadingView
import com.mivania.components.VhiToolbar
import app.resources3.DrawableRes2
import app.resources3.StringIds
import app.spacers.ColumnSpacer
import app.text.body1.TextBody1Neutral80
import app.theme.dimenSlot6
import app.ui.feedback.TextH6Primary
import app.ui.theme.AppTheme
import app.ui.theme.appColors
import com.mivania.emergency.subfeature.contactUs.ContactUsResult
import com.mivania.emergency.subfeature.contactUs.ContactUsViewState

@Composable
internal fun ContactUsComposeView(
    vmState: ContactUsViewState,
    onBackClick: () -> Unit = {},
    onCallClick: () -> Unit = {},
    onEmailClick: () -> Unit = {}
) {
    AppTheme {
        Column(
            modifier = Modifier.background(color = MaterialTheme.appColors.background),
        ) {
            VhiToolbar(
                titleId = StringIds.common_contact_us,
                titleTestTag = stringResource(StringIds.test_tag_lbl_contactus_header),
                onBackClick = onBackClick
            )

            // Only a ContactUsSuccess result shows the help section; every other result, including
            // any failure, keeps showing the loading view.
            when (vmState.contactUsUIState) {
                is ContactUsResult.ContactUsSuccess -> {
                    LoginAssistanceHelpSection(
                        vmState = vmState,
                        onCallClick = onCallClick,
                        onEmailClick = onEmailClick
                    )
                }
                else -> {
                    LoadingView()
                }
            }
        }
    }
}

@Composable
internal fun LoginAssistanceHelpSection(
    vmState: ContactUsViewState,
    onCallClick: () -> Unit = {},
    onEmailClick: () -> Unit = {}
) {
    // imePadding adds padding at the bottom while the on-screen keyboard is shown, so the cards
    // stay above it.
    Column(
        modifier = Modifier
            .padding(horizontal = dimenSlot6)
            .fillMaxSize()
            .verticalSafeScroll()
            .imePadding()
    ) {
        ColumnSpacer.spacer7()
        TextH6Primary.textH6PrimaryFromResource(
            resId = StringIds.pre_login_title_login_assistance_contact_us,
            modifier = Modifier.testTagResource(StringIds.test_tag_lbl_what_would_you_like_help_with)
        )
        ColumnSpacer.spacer4()

        // Tapping the card calls onCallClick; the phone number and opening hours shown come
        // straight from the state's UI model.
        TitleCopyIconCard(
            iconRes = DrawableRes2.ic_phone,
            titleRes = StringIds.pre_login_subtitle_login_assistance_call_us,
            description = vmState.contactUsUIModel.phoneNumber,
            footer = vmState.contactUsUIModel.callOpeningHours,
            onClick = onCallClick
        )

        ColumnSpacer.spacer4()
        // Unlike the phone card, the email card passes no description, and its footer is a fixed
        // string resource rather than state data.
        TitleCopyIconCard(
            iconRes = DrawableRes2.ic_email,
            titleRes = StringIds.pre_login_subtitle_login_assistance_send_us_email,
            footer = stringResource(StringIds.pre_login_caption_login_assistance_send_us_email),
            onClick = onEmailClick
        )

        ColumnSpacer.spacer4()
        TextBody1Neutral80.regularResource(StringIds.pre_login_body_login_assistance_email)
        // Reserves space equal to the system bars' bottom inset so the last text is not hidden
        // behind the navigation bar when scrolled to the end.
        Spacer(
            modifier = Modifier.windowInsetsBottomHeight(WindowInsets.systemBars)
        )
    }
}
