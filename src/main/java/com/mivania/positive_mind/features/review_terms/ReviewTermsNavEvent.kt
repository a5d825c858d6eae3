/*
 * Closed set of navigation events the view model emits; the view maps each one to a router or
 * analytics call.
 */
package com.mivania.positive_mind.features.review_terms

import app.common3.NavEvent

sealed class ReviewTermsViewNavEvent : NavEvent() {
    object NavigateNext : ReviewTermsViewNavEvent()
    object NavigateBack : ReviewTermsViewNavEvent()
    data class LaunchBrowser(val link: String) : ReviewTermsViewNavEvent()
    object Dismiss : ReviewTermsViewNavEvent()
    object Declined : ReviewTermsViewNavEvent()
}
