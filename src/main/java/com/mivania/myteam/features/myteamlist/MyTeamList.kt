package com.mivania.myteam.features.myteamlist

import androidx.annotation.DrawableRes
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
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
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
import myteam.model.AlvaTia
import myteam.model.ClaimsTeam
import myteam.model.CoverCheck
import myteam.model.Dermatology
import myteam.model.Dietitian
import myteam.model.Doctor
import myteam.model.EapCoaching
import myteam.model.EapLegalFinancial
import myteam.model.EvneVik
import myteam.model.Galsarex
import myteam.model.MentalHealth
import myteam.model.Midwife
import myteam.model.MyTeamServiceData
import myteam.model.Physio
import myteam.model.RenbeTor
import myteam.model.Screening
import myteam.model.SpeechAndLanguage
import myteam.model.SwiftCare
import myteam.model.WorldAssistance
import myteam.model.ZennoVia

/**
 * The My Team list as MyTeamView calls it: one card per service, each driven by its row of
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
        Column {
            ToolbarWithIconResource(title = StringIds.myteam_title_top_bar, onBackClick = onBack)
            Column(
                Modifier
                    .background(MaterialTheme.appColors.screenBackground)
                    .padding(horizontal = dimenSlot6)
                    .fillMaxSize()
                    .verticalSafeScroll()
            ) {
                teamCard(state.renbeTorViewData, RenbeTor.INSTANCE, onRenbeTor, onMaintenance)
                teamCard(state.coverCheckViewData.uiState, CoverCheck.INSTANCE, onCoverCheck, onMaintenance)
                if (!state.swiftcareAndGalsarexHidden || state.zennoViaViewData != MyTeamListState.Empty.INSTANCE) {
                    header(stringResource(StringIds.myteam_clinics_group))
                }
                teamCard(state.swiftcareViewData, SwiftCare.INSTANCE, onSwiftCare, onMaintenance)
                teamCard(state.zennoViaViewData, ZennoVia.INSTANCE, onZennoVia, onMaintenance)
                teamCard(
                    state.evmeRelViewData.uiState, Galsarex(state.evmeRelViewData.clinicQuantity),
                    onGalsarex, onMaintenance, onError = onGalsarexError
                )
                if (!state.allSectionsHidden) {
                    header(stringResource(StringIds.myteam_experts_group))
                }
                teamCard(
                    state.alvaTiaViewData.uiState, AlvaTia.INSTANCE, onAlvaTia, onMaintenance,
                    onCall = { onAlvaTiaCall(state.alvaTiaViewData.phoneNumber) }
                        .takeIf { state.alvaTiaViewData.callIconVisible }
                )
                teamCard(state.midwifeViewData, Midwife.INSTANCE, onMidwife, onMaintenance)
                teamCard(
                    state.screeningViewData.uiState, Screening.INSTANCE, onScreening, onMaintenance,
                    onCall = { onScreeningCall(state.screeningViewData.phoneNumber) }
                        .takeIf { state.screeningViewData.callButtonEnabled }
                )
                teamCard(state.onlineDoctorViewData, Doctor.INSTANCE, onOnlineDoctor, onMaintenance)
                teamCard(state.physioViewData, Physio.INSTANCE, onPhysio, onMaintenance)
                teamCard(state.dietitianViewData, Dietitian.INSTANCE, onDietitian, onMaintenance)
                teamCard(state.speechAndLangViewData, SpeechAndLanguage.INSTANCE, onSpeechLanguage, onMaintenance)
                teamCard(state.mentalHealthViewData.uiState, MentalHealth.INSTANCE, onMentalHealth, onMaintenance)
                teamCard(state.mentalHealthViewData.uiState, EapLegalFinancial.INSTANCE, onEapLegalFinancial, onMaintenance)
                teamCard(state.dermatologyViewData, Dermatology.INSTANCE, onDermatology, onMaintenance)
                teamCard(state.mentalHealthViewData.uiState, EapCoaching.INSTANCE, onEapCoaching, onMaintenance)
                teamCard(state.worldAssistanceViewData, WorldAssistance.INSTANCE, onWorldAssistance, onMaintenance)
                header(stringResource(StringIds.myteam__policy_and_claims_group))
                teamCard(
                    state.claimsViewData.uiState, ClaimsTeam.INSTANCE, onClaims, onMaintenance,
                    onCall = state.claimsViewData.createClickAction(onClaimsCall, onClaimsCalls)
                )
                teamCard(
                    state.policyViewData.uiState, EvneVik.INSTANCE, onEvneVik, onMaintenance,
                    onCall = state.policyViewData.createClickAction(onPolicyCall, onPolicyCalls)
                )
                teamCard(state.chatSupportViewData.uiState, state.chatSupportViewData.data, onChat, onMaintenance)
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
 * Empty hides the card. Idle runs the card's action, Content shows its maintenance text and hands
 * it to onMaintenance, Loading shows the description; Error is not clickable unless onError is
 * given. The call icon shows only with an onCall action.
 */
@Composable
private fun ColumnScope.teamCard(
    state: MyTeamListState,
    serviceData: MyTeamServiceData,
    onCardClick: () -> Unit,
    onMaintenance: (String?) -> Unit,
    onError: (() -> Unit)? = null,
    onCall: (() -> Unit)? = null,
) {
    if (state == MyTeamListState.Empty.INSTANCE) return
    Spacer(Modifier.height(dimenSlot6))
    AppCard {
        Row(
            modifier = Modifier
                .background(MaterialTheme.appColors.cardBackground)
                .clickable(enabled = state != MyTeamListState.Error.INSTANCE || onError != null) {
                    when (state) {
                        MyTeamListState.Idle.INSTANCE -> onCardClick()
                        is MyTeamListState.Content -> onMaintenance(state.text)
                        MyTeamListState.Error.INSTANCE -> onError?.invoke()
                        else -> Unit
                    }
                }
                .padding(dimenSlot6)
                .fillMaxWidth(),
            verticalAlignment = Alignment.Top
        ) {
            AppImage(id = serviceData.iconRes)
            Spacer(Modifier.width(dimenSlot6))
            Column(modifier = Modifier.weight(1f)) {
                TextSubtitle1Neutral80BoldText(text = serviceData.title())
                if (state is MyTeamListState.Content) {
                    TextCaptionNeutral60RegularText(
                        text = state.text ?: stringResource(StringIds.myteam_message_maintenance)
                    )
                } else {
                    TextCaptionNeutral60RegularAnnotated(text = serviceData.description())
                }
            }
            if (onCall != null) {
                AppImage(
                    id = serviceData.secondaryIconRes ?: DrawableRes2.ic_phone,
                    modifier = Modifier.padding(start = dimenSlot6).clickable(onClick = onCall),
                    contentDescription = stringResource(StringIds.my_team_icon_description)
                )
            }
        }
    }
}
