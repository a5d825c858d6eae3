package com.mivania.tordetor.subfeature.consents

import app.common3.BaseViewModel
import javax.inject.Inject

class SyviNorConsentsViewModel @Inject constructor() :
  BaseViewModel<ConsentState>() {

  override fun createInitialState(): ConsentState = ConsentState.DefaultState

  /**
   * This only emits an event; the view's router does the actual opening.
   */
  internal fun openEmailLink(email: String) {
    val event = ConsentsNavEvent.OpenEmailLink(email)
    sendNavEvent(event)
  }

  internal fun openPhoneLink(phoneNumber: String) {
    val event = ConsentsNavEvent.OpenPhoneLink(phoneNumber)
    sendNavEvent(event)
  }

  /**
   * Each show call overwrites the whole state, so the last one called wins.
   */
  fun showAdvisory() {
    _state.value = ConsentState.AdvisoryConsented
  }

  fun showMarketing() {
    _state.value = ConsentState.MarketingConsented
  }

  fun showSurveys() {
    _state.value = ConsentState.SurveysConsented
  }

  fun showWithdraw() {
    _state.value = ConsentState.WithdrawalOfConsent
  }

  internal fun onConsentAcknowledged() = sendNavEvent(ConsentsNavEvent.Acknowledged)
}
