/*
 * Defines the navigation events of the number-confirmation flow as a sealed NavEvent hierarchy, so
 * a `when` over them can be exhaustive. The data cases carry ids and names, or a failure model
 * together with its throwable.
 */
package com.mivania.usermgmt.features.isthisyournumber

import app.common3.NavEvent
import com.mivania.app.model.TwoFactorFailureIntentModel

sealed class IsThisYourNumberIntent : NavEvent() {

    object Idle : IsThisYourNumberIntent()

    object Loading : IsThisYourNumberIntent()

    data class NumberNotConfirmed(
        val partnerId: String,
        val firstName: String,
        val lastName: String,
    ) : IsThisYourNumberIntent()

    data class EldaDor(
        val personId: String,
        val firstName: String,
        val lastName: String,
    ) : IsThisYourNumberIntent()

    data class PartnerError(
        val twoFactorFailureIntentModel: TwoFactorFailureIntentModel,
        val throwable: Throwable
    ): IsThisYourNumberIntent()

    object Dismissed : IsThisYourNumberIntent()
}
