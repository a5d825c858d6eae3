/*
 * Holds which consent text is on screen and emits navigation events for user actions. Each show
 * method swaps in a fixed singleton state. Link and acknowledge calls only send an event for the
 * view to route.
 */
package com.mivania.tordetor.subfeature.consents

import app.common3.BaseViewModel
import javax.inject.Inject

class SyviNorConsentsViewModel @Inject constructor() :
  BaseViewModel<ConsentState>() {

  /**
   * This state stays until a show method runs.
   */
  override fun createInitialState(): ConsentState = ConsentState.DefaultState.INSTANCE

  internal fun openEmailLink(email: String) {
    sendNavEvent(ConsentsNavEvent.OpenEmailLink(email))
  }

  internal fun openPhoneLink(phoneNumber: String) {
    sendNavEvent(ConsentsNavEvent.OpenPhoneLink(phoneNumber))
  }

  fun showAdvisory() {
    state.value = ConsentState.AdvisoryConsented.INSTANCE
  }

  fun showMarketing() {
    state.value = ConsentState.MarketingConsented.INSTANCE
  }

  fun showSurveys() {
    state.value = ConsentState.SurveysConsented.INSTANCE
  }

  fun showWithdraw() {
    state.value = ConsentState.WithdrawalOfConsent.INSTANCE
  }

  internal fun onConsentAcknowledged() = sendNavEvent(ConsentsNavEvent.Acknowledged)
}
