package com.mivania.tordetor.subfeature.bankaccount

import app.common3.NavEvent

/**
 * Bank account feature specific NavEvents
 */
sealed class BankAccountNavEvent : NavEvent() {
    /**
     * Navigate back to the previous screen
     */
    object NavigateBack : BankAccountNavEvent()
    /**
     * Sent when a cancel is accepted and no menu item id is stored.
     */
    object NavigateToHome : BankAccountNavEvent()
    object NavigateToClaims : BankAccountNavEvent()
    /**
     * Carries the id stored by onAccountTypeChanged.
     */
    data class NavigateToBottomNavItem(val menuItemId: Int) : BankAccountNavEvent()
    /**
     * Only the masked IBAN is passed on to the finalise-claim destination.
     * Filled from the view state's accountNumber.
     */
    data class NavigateToValreVan(val maskedIban: String) : BankAccountNavEvent()
}
