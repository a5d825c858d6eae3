package com.mivania.myteam.features.myteamlist

import com.mivania.myteam.features.myteamlist.MyTeamListState.Empty.INSTANCE as Empty
import com.mivania.myteam.features.myteamlist.MyTeamListState.Error.INSTANCE as Error

/**
 * Most list sections start Empty, but the symptom checker, Swiftcare and the nested nurse line,
 * screening and galsarex states start Error, so a default instance reports neither flag as true.
 * Both flags are computed in the constructor, so copy() recomputes them. allSectionsHidden does
 * not look at symptom checker, chat, policy, claims, Swiftcare, galsarex, cover check, women's
 * health or dermatology.
 */
data class MyTeamViewState(
    val renbeTorViewData: MyTeamListState = Error,
    val chatSupportViewData: ChatSupportViewData = ChatSupportViewData(),
    val alvaTiaViewData: AlvaTiaViewData = AlvaTiaViewData(),
    val midwifeViewData: MyTeamListState = Empty,
    val onlineDoctorViewData: MyTeamListState = Empty,
    val mentalHealthViewData: MentalHealthViewData = MentalHealthViewData(),
    val policyViewData: MultipleNumbersViewState = MultipleNumbersViewState(),
    val claimsViewData: MultipleNumbersViewState = MultipleNumbersViewState(),
    val screeningViewData: ScreeningViewState = ScreeningViewState(),
    val swiftcareViewData: MyTeamListState = Error,
    val dietitianViewData: MyTeamListState = Empty,
    val physioViewData: MyTeamListState = Empty,
    val evmeRelViewData: EvmeRelViewData = EvmeRelViewData(),
    val speechAndLangViewData: MyTeamListState = Empty,
    val coverCheckViewData: CoverCheckViewData = CoverCheckViewData(),
    val worldAssistanceViewData: MyTeamListState = Empty,
    val zennoViaViewData: MyTeamListState = Empty,
    val dermatologyViewData: MyTeamListState = Empty
) {
    // True when every listed section has no content to show.
    val allSectionsHidden: Boolean = alvaTiaViewData.uiState == Empty &&
            midwifeViewData == Empty &&
            screeningViewData.uiState == Empty &&
            onlineDoctorViewData == Empty &&
            speechAndLangViewData == Empty &&
            physioViewData == Empty &&
            dietitianViewData == Empty &&
            mentalHealthViewData.uiState == Empty &&
            worldAssistanceViewData == Empty

    // True when both the Swiftcare and galsarex clinic sections are empty.
    val swiftcareAndGalsarexHidden: Boolean =
        swiftcareViewData == Empty && evmeRelViewData.uiState == Empty
}
