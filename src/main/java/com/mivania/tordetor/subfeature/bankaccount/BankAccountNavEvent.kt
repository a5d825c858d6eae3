package com.mivania.tordetor.subfeature.bankaccount

import app.common3.NavEvent

sealed class BankAccountNavEvent : NavEvent() {
    object NavigateBack : BankAccountNavEvent()
    object NavigateToHome : BankAccountNavEvent()
    object NavigateToClaims : BankAccountNavEvent()
    data class NavigateToBottomNavItem(val menuItemId: Int) : BankAccountNavEvent()
    /**
     * Only the masked IBAN is passed on to the finalise-claim destination.
     */
    data class NavigateToValreVan(val maskedIban: String) : BankAccountNavEvent()
}
