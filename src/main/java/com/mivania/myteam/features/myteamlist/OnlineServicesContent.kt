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
 * Emits the online service cards into the caller's Column in call order. Test tags are read from
 * string resources during composition, so UI tests find cards by those resource values. The two
 * callbacks that take arguments receive data read from viewState.
 */
@Composable
internal fun ColumnScope.OnlineServicesContent(
    viewState: MyTeamUiState,
    onAlvatiaCardClick: () -> Unit,
    onSectionClick: (MyTeamSection) -> Unit,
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
    onAlvatiaClick: (V2DataContent?) -> Unit,
    onHealthScreeningDetailsClick: (JoinPlus?) -> Unit,
) {
    // The details lambda reads v2Content from the viewState of this composition. That value may be
    // null, so onAlvatiaClick must accept null.
    myTeamCardViewEntry(
        data = viewState.alvaTiaViewData.viewData,
        section = AlvaTia,
        onContentClick = onAlvatiaCardClick,
        onSectionClick = onSectionClick,
        isV2Team = viewState.alvaTiaViewData.isV2Team,
        testTag = stringResource(R.string.test_tag_my_team_alvatia),
        onDetailsClick = { onAlvatiaClick(viewState.alvaTiaViewData.v2Content) },
    )
    // The Midwife, Screening and MentalHealth cards get no onSectionClick, unlike the other cards
    // here.
    myTeamCardViewEntry(
        data = viewState.midwifeViewData,
        section = Midwife,
        onContentClick = onMidwifeClick,
        testTag = stringResource(R.string.test_tag_my_team_midwife_support),
    )
    // joinPlus is passed on unchanged, so onHealthScreeningDetailsClick receives null whenever the
    // screening data holds none.
    myTeamCardViewEntry(
        data = viewState.screeningViewData.viewData,
        section = Screening,
        onContentClick = onHealthScreeningClick,
        testTag = stringResource(R.string.test_tag_my_team_health_screening),
        onDetailsClick = { onHealthScreeningDetailsClick(viewState.screeningViewData.joinPlus) },
    )
    myTeamCardViewEntry(
        data = viewState.onlineDoctorViewData,
        section = Doctor,
        onContentClick = onOnlineDoctorClick,
        onSectionClick = onSectionClick,
        testTag = stringResource(R.string.test_tag_my_team_online_doctor),
    )
    myTeamCardViewEntry(
        data = viewState.physioViewData,
        section = Physio,
        onContentClick = onOnlinePhysioClick,
        onSectionClick = onSectionClick,
        testTag = stringResource(R.string.test_tag_my_team_online_physio),
    )
    myTeamCardViewEntry(
        data = viewState.dietitianViewData,
        section = Dietitian,
        onContentClick = onOnlineDietitianClick,
        onSectionClick = onSectionClick,
        testTag = stringResource(R.string.test_tag_my_team_online_online_dietitian),
    )
    myTeamCardViewEntry(
        data = viewState.speechAndLanguageViewData,
        section = SpeechAndLanguage,
        onContentClick = onSpeechAndLanguageClick,
        onSectionClick = onSectionClick,
        testTag = stringResource(R.string.test_tag_my_team_online_speech_and_language),
    )
    myTeamCardViewEntry(
        data = viewState.mentalHealthViewData.viewData,
        section = MentalHealth,
        onContentClick = onMentalHealthClick,
        testTag = stringResource(R.string.test_tag_common_online_mental_health_support),
    )
    myTeamCardViewEntry(
        data = viewState.dermatologyViewData,
        section = Dermatology,
        onContentClick = onDermatologyClick,
        onSectionClick = onSectionClick,
        testTag = stringResource(R.string.test_tag_my_team_dermatology),
    )
    // The coaching and legal and finance cards take their data from mentalHealthViewData, the same
    // object the MentalHealth card uses.
    myTeamCardViewEntry(
        data = viewState.mentalHealthViewData.viewData,
        section = EapCoaching,
        onContentClick = onCoachingClick,
        onSectionClick = onSectionClick,
        testTag = stringResource(R.string.test_tag_my_team_coaching),
    )
    myTeamCardViewEntry(
        data = viewState.mentalHealthViewData.viewData,
        section = EapLegalFinancial,
        onContentClick = onLegalAndFinanceClick,
        onSectionClick = onSectionClick,
        testTag = stringResource(R.string.test_tag_my_team_legal_and_finance_query_line),
    )
    myTeamCardViewEntry(
        data = viewState.worldAssistanceViewData,
        section = WorldAssistance,
        onContentClick = onWorldAssistanceClick,
        onSectionClick = onSectionClick,
        testTag = stringResource(R.string.test_tag_my_team_world_assistance),
    )
}
