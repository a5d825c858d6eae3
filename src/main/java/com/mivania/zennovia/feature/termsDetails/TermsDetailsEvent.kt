/*
 * Navigation events the terms view model can emit; Retry is the only one.
 */
package com.mivania.zennovia.feature.termsDetails

import app.common3.NavEvent

sealed class TermsDetailsEvent : NavEvent() {
    object Retry : TermsDetailsEvent()
}
