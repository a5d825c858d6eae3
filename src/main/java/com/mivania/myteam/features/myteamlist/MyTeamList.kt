/*
 * Lays out the My Team screen as a fixed toolbar above one scrolling column of cards. myTeamList
 * places the headers and the section composables. Each section draws its cards through
 * myTeamCardViewEntry, which reads a card's MyTeamListState to decide whether the card shows, what
 * its caption says and what a tap does. The headers are shown or hidden from flags of the same
 * MyTeamViewState, so a group can lose its heading along with its cards.
 */
package com.mivania.myteam.features.myteamlist

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import app.cards.AppCard
import app.common.verticalSafeScroll
import app.components.ToolbarWithIconResource
import app.image.AppImage
import app.resources3.DrawableRes2
import app.resources3.StringIds
import app.theme.dimenSlot6
import app.ui.text2.TextCaptionNeutral60RegularAnnotated
import app.ui.text2.TextCaptionNeutral60RegularText
import app.ui.theme.AppTheme
import app.ui.theme.appColors
import com.mivania.app.features.multidialer.PhoneNumber
import components.text.subtitle1.TextSubtitle1Neutral80BoldText
import myteam.model.MyTeamServiceData

/**
 * The My Team list as MyTeamView calls it: the symptom checker and cover check cards, then the urgent-care,
 * online-services and claims-and-support panels under their headers, each card driven by its row of
 * MyTeamViewState. The callbacks come by position in MyTeamView's order.
 */
@Composable
internal fun myTeamList(
    state: MyTeamViewState,
    onBack: () -> Unit,
    onMaintenance: (String?) -> Unit,
    onRenbeTor: () -> Unit,
    onCoverCheck: () -> Unit,
    onSwiftCare: () -> Unit,
    onZennoVia: () -> Unit,
    onGalsarex: () -> Unit,
    onGalsarexError: () -> Unit,
    onAlvaTia: () -> Unit,
    onAlvaTiaCall: (String) -> Unit,
    onMidwife: () -> Unit,
    onScreening: () -> Unit,
    onScreeningCall: (String) -> Unit,
    onOnlineDoctor: () -> Unit,
    onPhysio: () -> Unit,
    onDietitian: () -> Unit,
    onSpeechLanguage: () -> Unit,
    onMentalHealth: () -> Unit,
    onEapLegalFinancial: () -> Unit,
    onDermatology: () -> Unit,
    onEapCoaching: () -> Unit,
    onWorldAssistance: () -> Unit,
    onClaims: () -> Unit,
    onClaimsCall: (String) -> Unit,
    onClaimsCalls: (List<PhoneNumber>) -> Unit,
    onEvneVik: () -> Unit,
    onPolicyCall: (String) -> Unit,
    onPolicyCalls: (List<PhoneNumber>) -> Unit,
    onChat: () -> Unit,
) {
    AppTheme {
        // The toolbar sits outside the scrolling column, so it stays in place while the cards
        // scroll.
        Column {
            ToolbarWithIconResource(title = StringIds.myteam_title_top_bar, onBackClick = onBack)
            // The background comes before the padding in the chain, so the screen colour also
            // fills the padded side margins.
            Column(
                Modifier
                    .background(MaterialTheme.appColors.screenBackground)
                    .padding(horizontal = dimenSlot6)
                    .fillMaxSize()
                    .verticalSafeScroll()
            ) {
                // Each of these two calls returns a ColumnScope lambda that is invoked at once
                // with this column's scope, so its cards land inside this column.
                MyTeamRenbeTorContent(state, onRenbeTor, onMaintenance)(this)
                MyTeamCheckYourCoverContent(state, onCoverCheck, onMaintenance)(this)
                // The clinics header shows when the urgent-care pair is visible or when the
                // ZennoVia card is in any state but Empty. It is dropped only when both the pair
                // is hidden and ZennoVia is Empty.
                if (!state.swiftcareAndGalsarexHidden || state.zennoViaViewData != MyTeamListState.Empty.INSTANCE) {
                    header(stringResource(StringIds.myteam_clinics_group))
                }
                UrgentCareSectionContent(
                    viewState = state,
                    onUrgentCareClick = onSwiftCare,
                    onSectionClick = onMaintenance,
                    onZennoViaClick = onZennoVia,
                    onGalsarexClick = onGalsarex,
                    onGalsarexDetailsClick = onGalsarexError,
                )
                // The experts header follows this single flag; it does not check the
                // online-service cards one by one.
                if (!state.allSectionsHidden) {
                    header(stringResource(StringIds.myteam_experts_group))
                }
                OnlineServicesContent(
                    viewState = state,
                    onAlvatiaCardClick = onAlvaTia,
                    onSectionClick = onMaintenance,
                    onMidwifeClick = onMidwife,
                    onHealthScreeningClick = onScreening,
                    onOnlineDoctorClick = onOnlineDoctor,
                    onOnlinePhysioClick = onPhysio,
                    onOnlineDietitianClick = onDietitian,
                    onSpeechAndLanguageClick = onSpeechLanguage,
                    onMentalHealthClick = onMentalHealth,
                    onDermatologyClick = onDermatology,
                    onCoachingClick = onEapCoaching,
                    onLegalAndFinanceClick = onEapLegalFinancial,
                    onWorldAssistanceClick = onWorldAssistance,
                    onAlvatiaClick = onAlvaTiaCall,
                    onHealthScreeningDetailsClick = onScreeningCall,
                )
                // This header is always shown, because the claims and support group has no hiding
                // flag here.
                header(stringResource(StringIds.myteam__policy_and_claims_group))
                ClaimsAndSupportContent(
                    viewState = state,
                    onClaimsItemClick = onClaimsCall,
                    onClaimsDetailsClick = onClaimsCalls,
                    onClaimsCardClick = onClaims,
                    onSectionClick = onMaintenance,
                    onPolicyItemClick = onPolicyCall,
                    onPolicyDetailsClick = onPolicyCalls,
                    onPolicyCardClick = onEvneVik,
                    onSupportChatClick = onChat,
                )
                // A trailing space keeps the last card from ending flush with the bottom edge of
                // the scroll.
                Spacer(Modifier.height(dimenSlot6))
            }
        }
    }
}

@Composable
private fun ColumnScope.header(text: String) {
    Spacer(Modifier.height(dimenSlot6))
    TextSubtitle1Neutral80BoldText(text = text)
}

/**
 * One card of the list. Empty hides it; a tap is routed by MyTeamActionRouter (Idle runs onContentClick, Content hands
 * its maintenance text to onSectionClick); Error is not clickable unless onMoreInfoClick is given. The call icon shows
 * only with an onDetailsClick action.
 */
@Composable
internal fun ColumnScope.myTeamCardViewEntry(
    data: MyTeamListState,
    section: MyTeamServiceData,
    onContentClick: () -> Unit,
    onSectionClick: (String?) -> Unit = {},
    testTag: String,
    onMoreInfoClick: (() -> Unit)? = null,
    onDetailsClick: (() -> Unit)? = null,
) {
    // Returning before the spacer means a hidden card leaves no gap in the column.
    if (data == MyTeamListState.Empty.INSTANCE) return
    Spacer(Modifier.height(dimenSlot6))
    AppCard {
        Row(
            modifier = Modifier
                .background(MaterialTheme.appColors.cardBackground)
                .clickable(enabled = data != MyTeamListState.Error.INSTANCE || onMoreInfoClick != null) {
                    // A tap on an Error card goes only to onMoreInfoClick. A tap in any other
                    // state goes to a MyTeamActionRouter, which is built with a null last argument
                    // and invoked at once.
                    if (data == MyTeamListState.Error.INSTANCE) onMoreInfoClick?.invoke()
                    else MyTeamActionRouter(data, onContentClick, onSectionClick, null)()
                }
                .padding(dimenSlot6)
                .fillMaxWidth()
                .testTag(testTag),
            verticalAlignment = Alignment.Top
        ) {
            // The leading icon and the title come from the section data and do not depend on the
            // card's state.
            AppImage(id = section.iconRes)
            Spacer(Modifier.width(dimenSlot6))
            // weight(1f) gives the text the width the icons leave, which keeps the call icon at
            // the right edge.
            Column(modifier = Modifier.weight(1f)) {
                TextSubtitle1Neutral80BoldText(text = section.title())
                // A Content card shows its own text, or the maintenance message when that text is
                // null. Any other state shows the section's description.
                if (data is MyTeamListState.Content) {
                    TextCaptionNeutral60RegularText(
                        text = data.text ?: stringResource(StringIds.myteam_message_maintenance)
                    )
                } else {
                    TextCaptionNeutral60RegularAnnotated(text = section.description())
                }
            }
            if (onDetailsClick != null) {
                // The icon has its own clickable nested inside the row's, so tapping it runs
                // onDetailsClick and not the row action. A null secondaryIconRes falls back to the
                // phone icon.
                AppImage(
                    id = section.secondaryIconRes ?: DrawableRes2.ic_phone,
                    modifier = Modifier.padding(start = dimenSlot6).clickable(onClick = onDetailsClick),
                    contentDescription = stringResource(StringIds.my_team_icon_description)
                )
            }
        }
    }
}

/** The same card for the panels that hand their scope in first. */
@Composable
internal fun myTeamCardViewEntry(
    scope: ColumnScope,
    data: MyTeamListState,
    section: MyTeamServiceData,
    onContentClick: () -> Unit,
    onSectionClick: (String?) -> Unit,
    testTag: String,
) = scope.myTeamCardViewEntry(data, section, onContentClick, onSectionClick, testTag)
