/*
 * Shows a consent screen whose content is chosen by a navigation argument, and passes the view
 * model's navigation events on to the router. loadInitialData picks one of four states from the
 * consentType string. RootView draws the observed state and forwards user taps to the view model,
 * whose events observeLiveData routes. Because router is lateinit, it must be set before the first
 * event arrives.
 */
package com.mivania.tordetor.subfeature.consents

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import app.common.observeAsState
import consent.ConsentRouter
import app.consent.SyviNorConsentsViewArgs
import app.feature.BaseFeature

class SyviNorConsentsView : BaseFeature("SyviNorSubmission") {

  lateinit var router: ConsentRouter

  val viewModel: SyviNorConsentsViewModel by viewModels { factory }
  val navArgs: SyviNorConsentsViewArgs by navArgs()

  @Composable
  override fun RootView() {
    val state by viewModel.observeAsState()

    SyviNorConsentsComposeView(
      vmState = state,
      onAcknowledge = viewModel::onConsentAcknowledged,
      onEmailClick = viewModel::openEmailLink,
      onPhoneClick = viewModel::openPhoneLink,
    )
  }

  override fun loadInitialData() {
    // A consentType that matches none of these strings triggers no call, so the view model keeps
    // its initial default state.
    when (navArgs.consentType) {
      "_withdraw" -> viewModel.showWithdraw()
      "_advisory" -> viewModel.showAdvisory()
      "_surveys" -> viewModel.showSurveys()
      "_marketing" -> viewModel.showMarketing()
    }
  }

  override fun observeLiveData() {
    viewModel.navEventsLiveData.observe(this) {
      when (it) {
        ConsentsNavEvent.Acknowledged -> router.onConsentAcknowledged()
        is ConsentsNavEvent.OpenPhoneLink -> router.openPhoneLink(it.phoneNumber)
        is ConsentsNavEvent.OpenEmailLink -> router.openEmailLink(it.email)
      }
    }
  }
}
