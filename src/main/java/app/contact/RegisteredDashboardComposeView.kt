/*
 * Builds, in Compose, the dashboard screen for a user who is already registered. The top-level
 * screen wraps a fixed toolbar and a scrolling column in AppTheme. The column shows an intro card,
 * an optional announcement banner and a bottom details section, and the banner and details both
 * read uiState.remoteConfig. Callbacks pass through unchanged: back goes to the toolbar, while the
 * home and email callbacks reach the intro card as its terms-button click and its email-caption
 * click. No state is kept here, and every value is read from uiState on each recomposition.
 */
package app.contact

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Done
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import announcement.banner.disclaimerView
import app.cards.AppCard
import app.common.setTestTag
import contact.DynamicUiState
import app.common.verticalSafeScroll
import app.components.GradientViewWithHeight
import app.components.ToolbarWithIconResource
import app.spacers.ColumnSpacer
import app.spacers.RowSpacer
import app.theme.AppDimens
import app.ui.bottomdetails.BottomDetailsView
import app.ui.buttons.AppOutlinedButton
import app.ui.feedback.TextH6Primary
import app.ui.text2.TextCaptionNeutral80
import app.ui.text2.TextCaptionSecondary
import app.ui.textbody2.TextBody2PrimaryRegular
import app.text.body1.TextBody1Neutral80
import app.ui.theme.AppTheme
import app.ui.theme.appColors
import drawableres.StringIds
import app.resources3.StringIds as TestTagIds

/**
 * Each callback defaults to a no-op lambda, so a caller may leave out any of them and the matching
 * control then does nothing when tapped.
 */
@Composable
internal fun RegisteredDashboardComposeView(
    uiState: DynamicUiState,
    onNavigateBackButtonClicked: () -> Unit = {},
    onNavigateHomeButtonClicked: () -> Unit = {},
    onEmailClicked: (String) -> Unit = {}
) {
    AppTheme {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The toolbar sits outside the scrolling column, so it stays in place while the
            // content below it scrolls.
            ToolbarWithIconResource(
                StringIds.pm_title,
                onBackClick = onNavigateBackButtonClicked
            )

            // Only this inner column scrolls, and fillMaxSize lets its background colour fill all
            // the space left under the toolbar.
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .background(MaterialTheme.colorScheme.background)
                    .verticalSafeScroll(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {

                //------------ Service Intro Card ------------
                ServiceIntroSectionCardView(onNavigateHomeButtonClicked, onEmailClicked)

                //------------ Announcement Banner Section ------------

                if (uiState.remoteConfig.hasAnnouncementBanner) {
                    // This spacer lives inside the same if as the banner, so when
                    // hasAnnouncementBanner is false neither is added and no empty gap is left.
                    ColumnSpacer.spacer8()
                    // The visible argument repeats the enclosing if condition, so whenever this
                    // call is reached it receives true.
                    disclaimerView(
                        modifier = Modifier.padding(horizontal = AppDimens.dimenSlot6)
                            .setTestTag(TestTagIds.test_tag_positive_mind_home_announcement),
                        text = uiState.remoteConfig.announcementBanner,
                        visible = uiState.remoteConfig.hasAnnouncementBanner,
                    )
                }

                //------------ Mid Section Start ------------
                ColumnSpacer.spacer8()
                // The details section gets the whole remoteConfig and is always shown, after an
                // 8-slot spacer, whether or not the banner appears.
                BottomDetailsView(uiState.remoteConfig)
            }
        }
    }
}

/**
 * Draws a status row styled like a button, with a rounded background and a centred done icon and
 * label, but it has no click handler.
 */
@Composable
fun RegisteredButtonView() {

    Row(
        modifier = Modifier.fillMaxWidth().background(
            MaterialTheme.appColors.buttonBackground,
            RoundedCornerShape(5.dp)
        ).padding(vertical = AppDimens.dimenSlot5,),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The content description comes from a string resource so that accessibility services
        // announce the registered status. Separate test tags on the icon and on the text let UI
        // tests find each one on its own.
        Icon(
            imageVector = Icons.Outlined.Done,
            modifier = Modifier.setTestTag(TestTagIds.test_tag_positive_mind_home_you_are_registered_icn),
            contentDescription = stringResource(StringIds.rd_registered_content_description),
            tint = MaterialTheme.appColors.iconTint
        )
        RowSpacer.rowSpacer2()
        TextBody2PrimaryRegular(
            resId = StringIds.rd_registered,
            modifier = Modifier.setTestTag(TestTagIds.test_tag_positive_mind_home_you_are_registered),
        )
    }
}

@Composable
private fun ServiceIntroSectionCardView(
    onTermsClick: () -> Unit,
    onOptOutClick: (String) -> Unit
) {
    // A Box stacks its children in order, so the 110dp gradient is drawn first and the card is
    // laid over it, both aligned to the top-left.
    Box(modifier = Modifier.Companion, contentAlignment = Alignment.TopStart) {
        GradientViewWithHeight(110.dp)
        AppCard(
            modifier = Modifier.padding(horizontal = AppDimens.dimenSlot6)

        ) {
            Column(
                modifier = Modifier
                    .padding(AppDimens.dimenSlot6),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                TextH6Primary.textH6PrimaryFromResource(
                    resId = StringIds.pm_title_programme,
                    modifier = Modifier.setTestTag(TestTagIds.test_tag_positive_mind_home_header)
                )
                ColumnSpacer.spacer2()
                TextBody1Neutral80.regularResource(
                    stringRes = StringIds.pm_service_summary,
                    modifier = Modifier.setTestTag(TestTagIds.test_tag_positive_mind_home_description)
                )
                ColumnSpacer.spacer4()
                RegisteredButtonView()
                ColumnSpacer.spacer4()
                AppOutlinedButton(
                    text = StringIds.rd_terms_button_title,
                    modifier = Modifier.setTestTag(TestTagIds.test_tag_positive_mind_home_terms_and_conditions),
                    onClick = onTermsClick
                )
                ColumnSpacer.spacer4()
                TextCaptionNeutral80.regularResource(StringIds.rd_service_intro1)
                // The email string is resolved once and used both as the shown caption and as the
                // argument to onOptOutClick, so the click passes on exactly the text the user
                // sees.
                val cancelMessage = stringResource(StringIds.rd_contact_us_email)
                TextCaptionSecondary.regular(
                    cancelMessage,
                    modifier = Modifier
                        .clickable {
                            onOptOutClick(cancelMessage)
                        }
                        .setTestTag(TestTagIds.test_tag_positive_mind_home_opt_out)
                )
            }
        }
    }
}
