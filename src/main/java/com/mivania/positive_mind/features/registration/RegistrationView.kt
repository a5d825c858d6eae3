/*
 * Hosts the registration screen: it renders a Compose view whose input and button callbacks go to
 * the view model, asks the view model to load screen data, and turns its navigation events into
 * router calls.
 */
package com.mivania.positive_mind.features.registration

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.fragment.app.viewModels
import app.common.observeAsState
import drawableres.FeatureScreen
import javax.inject.Inject
import features.registration.RegistrationNavigator

class RegistrationView : FeatureScreen("PMPRegistration") {

  @Inject
  internal lateinit var router: RegistrationNavigator

  /**
   * Created lazily through the fragment viewModels delegate, so factory is only used on first
   * access.
   */
  private val viewModel: RegistrationViewModel by viewModels { factory }

  @Composable
  override fun RootView() {
    val uiState by viewModel.observeAsState()
    RegistrationComposeView(
      vmState = uiState,
      onBackClick = viewModel::onBack,
      onSubmit = viewModel::onSubmit,
      onMobileChanged = viewModel::onPhoneNumberChanged,
      onEmailChanged = viewModel::onEmailChanged,
      onMobileClear = viewModel::clearPhoneNumber,
      onEmailClear = viewModel::clearEmail,
      onRetry = viewModel::validateInputs
    )
  }

  override fun loadInitialData() {
    viewModel.loadScreenData()
  }

  override fun observeLiveData() {
    // Calls the base implementation first so its own observers are still set up.
    super.observeLiveData()
    // Using this screen as lifecycle owner ties event delivery to its lifecycle.
    viewModel.navEventsLiveData.observe(this) {
      when (it) {
        RegistrationEvent.RegistrationSucceededEvent -> router.navigateToThankYou()
        RegistrationEvent.BackEvent -> router.navigateBackOrFinish()
      }
    }
  }
}
