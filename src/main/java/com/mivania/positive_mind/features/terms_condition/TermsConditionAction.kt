/*
 * Holds the one navigation event sent when the terms are accepted.
 */
package com.mivania.positive_mind.features.terms_condition

import app.common3.NavEvent

sealed class TermsConditionAction : NavEvent() {
    object AcceptTermsAction : TermsConditionAction()
}
