/*
 * Navigation events of the My Team list, one per destination. Most carry no data. The OHS event
 * carries a service id, the dial and picker events carry the numbers to call, and the maintenance
 * event carries the card's text.
 */
package com.mivania.myteam.features.myteamlist

import app.common3.NavEvent
import com.mivania.app.features.multidialer.PhoneNumber

/**
 * Where the My Team list goes next; MyTeamView hands each one to MyTeamNavigator.
 */
sealed class MyTeamNavEvent : NavEvent() {
    object NavigateToClaimsTeam : MyTeamNavEvent()
    object NavigateToEvneVik : MyTeamNavEvent()
    object NavigateToRenbeTor : MyTeamNavEvent()
    /**
     * serviceId tells the destination which service to open.
     */
    data class NavigateToOHS(val serviceId: Int) : MyTeamNavEvent()
    object NavigateToAlvaTia : MyTeamNavEvent()
    object NavigateToGalsarex : MyTeamNavEvent()
    object NavigateToScreening : MyTeamNavEvent()
    object NavigateToSwiftCare : MyTeamNavEvent()
    object NavigateToMidwife : MyTeamNavEvent()
    object NavigateToGalsarexError : MyTeamNavEvent()
    object NavigateToChatSupport : MyTeamNavEvent()
    object NavigateToCoverCheck : MyTeamNavEvent()
    object NavigateToCoverCheckUnavailable : MyTeamNavEvent()
    object NavigateToZennoVia : MyTeamNavEvent()
    object NavigateToBack : MyTeamNavEvent()
    /**
     * A single number is dialled directly, and several numbers go to the picker as a list. This
     * matches NumberState's single and multiple cases.
     */
    data class NavigateToPhoneDial(val number: String) : MyTeamNavEvent()
    /**
     * The description is nullable because onMaintenance passes on a card's text, which may be
     * null.
     */
    data class NavigateToMaintenance(val description: String?) : MyTeamNavEvent()
    data class NavigateToDialPicker(val number: List<PhoneNumber>) : MyTeamNavEvent()
    object NavigateToEapLegalFinancial : MyTeamNavEvent()
    object NavigateToEapCoaching : MyTeamNavEvent()
    object NavigateToMentalHealth : MyTeamNavEvent()
    object NavigateToWorldAssistance : MyTeamNavEvent()
    object NavigateToDermatology : MyTeamNavEvent()
}
