/*
 * Lays out twelve online-service cards in a fixed order, each through myTeamCardViewEntry with its
 * own slice of MyTeamViewState and a fixed section instance. Only the AlvaTia and Screening cards
 * get a details handler, and each one is null unless its view data's flag is set. The Midwife,
 * Screening and MentalHealth cards get no onSectionClick. The MentalHealth, EapCoaching and
 * EapLegalFinancial cards all read mentalHealthViewData.uiState.
 */
package com.mivania.myteam.features.myteamlist

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import myteam.model.Midwife
import myteam.model.MentalHealth
import myteam.model.Dermatology
import myteam.model.Dietitian
import myteam.model.Doctor
import myteam.model.EapCoaching
import myteam.model.EapLegalFinancial
import myteam.model.AlvaTia
import myteam.model.Physio
import myteam.model.Screening
import myteam.model.SpeechAndLanguage
import myteam.model.WorldAssistance
import resources.R

/**
 * Only onAlvatiaClick and onHealthScreeningDetailsClick take an argument: the phone number string
 * read from the matching view data at click time. Every other callback takes nothing and is passed
 * straight through as a card's content click.
 */
@Composable
internal fun ColumnScope.OnlineServicesContent(
    viewState: MyTeamViewState,
    onAlvatiaCardClick: () -> Unit,
    onSectionClick: (String?) -> Unit,
    onMidwifeClick: () -> Unit,
    onHealthScreeningClick: () -> Unit,
    onOnlineDoctorClick: () -> Unit,
    onOnlinePhysioClick: () -> Unit,
    onOnlineDietitianClick: () -> Unit,
    onSpeechAndLanguageClick: () -> Unit,
    onMentalHealthClick: () -> Unit,
    onDermatologyClick: () -> Unit,
    onCoachingClick: () -> Unit,
    onLegalAndFinanceClick: () -> Unit,
    onWorldAssistanceClick: () -> Unit,
    onAlvatiaClick: (String) -> Unit,
    onHealthScreeningDetailsClick: (String) -> Unit,
) {
    // The details lambda reads the phone number from the viewState of this composition; the call icon shows only
    // while callIconVisible.
    myTeamCardViewEntry(
        data = viewState.alvaTiaViewData.uiState,
        section = AlvaTia.INSTANCE,
        onContentClick = onAlvatiaCardClick,
        onSectionClick = onSectionClick,
        testTag = stringResource(R.string.test_tag_my_team_alvatia),
        onDetailsClick = { onAlvatiaClick(viewState.alvaTiaViewData.phoneNumber) }
            .takeIf { viewState.alvaTiaViewData.callIconVisible },
    )
    // midwifeViewData is passed as the card data itself, not through a uiState. No onSectionClick
    // is given, so section taps from this card are not forwarded to onSectionClick.
    myTeamCardViewEntry(
        data = viewState.midwifeViewData,
        section = Midwife.INSTANCE,
        onContentClick = onMidwifeClick,
        testTag = stringResource(R.string.test_tag_my_team_midwife_support),
    )
    // The phone number is passed on unchanged; the call icon shows only while callButtonEnabled.
    myTeamCardViewEntry(
        data = viewState.screeningViewData.uiState,
        section = Screening.INSTANCE,
        onContentClick = onHealthScreeningClick,
        testTag = stringResource(R.string.test_tag_my_team_health_screening),
        onDetailsClick = { onHealthScreeningDetailsClick(viewState.screeningViewData.phoneNumber) }
            .takeIf { viewState.screeningViewData.callButtonEnabled },
    )
    // This card and the next three pass their view data directly and forward onSectionClick, with
    // no details handler.
    myTeamCardViewEntry(
        data = viewState.onlineDoctorViewData,
        section = Doctor.INSTANCE,
        onContentClick = onOnlineDoctorClick,
        onSectionClick = onSectionClick,
        testTag = stringResource(R.string.test_tag_my_team_online_doctor),
    )
    myTeamCardViewEntry(
        data = viewState.physioViewData,
        section = Physio.INSTANCE,
        onContentClick = onOnlinePhysioClick,
        onSectionClick = onSectionClick,
        testTag = stringResource(R.string.test_tag_my_team_online_physio),
    )
    myTeamCardViewEntry(
        data = viewState.dietitianViewData,
        section = Dietitian.INSTANCE,
        onContentClick = onOnlineDietitianClick,
        onSectionClick = onSectionClick,
        testTag = stringResource(R.string.test_tag_my_team_online_online_dietitian),
    )
    myTeamCardViewEntry(
        data = viewState.speechAndLangViewData,
        section = SpeechAndLanguage.INSTANCE,
        onContentClick = onSpeechAndLanguageClick,
        onSectionClick = onSectionClick,
        testTag = stringResource(R.string.test_tag_my_team_online_speech_and_language),
    )
    // This uiState also feeds the coaching and legal/financial cards below, so a change to
    // mentalHealthViewData affects the content of all three cards. Only this one of the three
    // omits onSectionClick.
    myTeamCardViewEntry(
        data = viewState.mentalHealthViewData.uiState,
        section = MentalHealth.INSTANCE,
        onContentClick = onMentalHealthClick,
        testTag = stringResource(R.string.test_tag_common_online_mental_health_support),
    )
    // Dermatology passes its view data directly and forwards onSectionClick.
    myTeamCardViewEntry(
        data = viewState.dermatologyViewData,
        section = Dermatology.INSTANCE,
        onContentClick = onDermatologyClick,
        onSectionClick = onSectionClick,
        testTag = stringResource(R.string.test_tag_my_team_dermatology),
    )
    // The data is mentalHealthViewData.uiState, so this card's state follows the mental health
    // card. The section, click callback and test tag are its own.
    myTeamCardViewEntry(
        data = viewState.mentalHealthViewData.uiState,
        section = EapCoaching.INSTANCE,
        onContentClick = onCoachingClick,
        onSectionClick = onSectionClick,
        testTag = stringResource(R.string.test_tag_my_team_coaching),
    )
    // Same shared uiState as the two cards above, paired with the EapLegalFinancial section and
    // the legal-and-finance callback.
    myTeamCardViewEntry(
        data = viewState.mentalHealthViewData.uiState,
        section = EapLegalFinancial.INSTANCE,
        onContentClick = onLegalAndFinanceClick,
        onSectionClick = onSectionClick,
        testTag = stringResource(R.string.test_tag_my_team_legal_and_finance_query_line),
    )
    // Last card in the column; it passes worldAssistanceViewData directly and forwards
    // onSectionClick.
    myTeamCardViewEntry(
        data = viewState.worldAssistanceViewData,
        section = WorldAssistance.INSTANCE,
        onContentClick = onWorldAssistanceClick,
        onSectionClick = onSectionClick,
        testTag = stringResource(R.string.test_tag_my_team_world_assistance),
    )
}
