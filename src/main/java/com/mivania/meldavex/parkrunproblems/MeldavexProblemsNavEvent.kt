package com.mivania.meldavex.parkrunproblems

import app.common3.NavEvent

/** Navigation events of the experiencing-problems screen: back, the help email, and the support email with the device info as its body. */
sealed class MeldavexProblemsNavEvent : NavEvent() {
    data object BackNavEvent : MeldavexProblemsNavEvent()

    data object ShowHelpNavEvent : MeldavexProblemsNavEvent()

    data class EmailSupportNavEvent(val body: String) : MeldavexProblemsNavEvent()
}
