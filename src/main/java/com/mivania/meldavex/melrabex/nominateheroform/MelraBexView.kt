/*
 * Hosts a hero nomination form as a Compose screen whose state and input handling live in
 * MelraBexFormViewModel. RootView renders the view model's observed state and routes every field
 * edit, blur, checkbox and button callback to it, with analytics also recorded for the two
 * checkboxes. Counties are requested on initial load, and one-off navigation events from the view
 * model are turned into router calls. A picker's result arrives as a navigation result and is fed
 * back into the view model as the chosen reason.
 */
package com.mivania.meldavex.melrabex.nominateheroform

import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import androidx.fragment.app.viewModels
import app.common.observeAsState
import app.melrabex.di.MelraBexAnalytics
import app.melrabex.di.MelraBexNavigator
import app.melrabex.di.NominatedHeroForm
import app.resources3.StringIds
import app.rewards.info.BaseFeatureScreen
import app.rewards.info.MeldavexNavigationIds
import app.ui.util.observeNavResult
import javax.inject.Inject

class MelraBexView : BaseFeatureScreen("MeldavexMelraBexForm") {

    /**
     * Created lazily on first access and scoped to this fragment, so the form state survives
     * recomposition and configuration changes.
     */
    private val viewModel: MelraBexFormViewModel by viewModels { factory }

    @Composable
    override fun RootView() {
        val data = viewModel.observeAsState().value

        NominatedHeroForm(
            data = data,
            onDismiss = viewModel::onDismiss,
            onFirstNameChanged = viewModel::onFirstNameChanged,
            onLastNameChanged = viewModel::onLastNameChanged,
            onMeldavexIdChanged = viewModel::onMeldavexIdChanged,
            onContactNumberChanged = viewModel::onPhoneNumberChanged,
            onCountySelected = viewModel::onCountySelected,
            onFirstNameBlur = viewModel::onFirstNameUnfocused,
            onLastNameBlur = viewModel::onLastNameUnfocused,
            onMeldavexIdBlur = viewModel::onEmailUnfocused,
            onContactNumberBlur = viewModel::onPhoneUnfocused,
            onSubmitPressed = viewModel::validateForm,
            onSelectNominationReasonPressed = viewModel::openReasonPicker,
            onTermsChecked = { analytics.trackTerms(it); viewModel.onConsentChanged(it) },
            onDeclineChecked = { analytics.trackConsent(it); viewModel.onOtherConsentChanged(it) },
            onTermsPressed = viewModel::onCancel,
            onEmailPressed = viewModel::onEmailChanged,
        )
    }

    override fun loadInitialData() {
        viewModel.loadCounties()
    }

    override fun observeLiveData() {
        // The fragment itself is the lifecycle owner here, so events are only delivered while it
        // is at least started.
        viewModel.navEventsLiveData.observe(this) { event ->
            when (event) {
                MelraBexEvent.NavigateBack -> {
                    router.navigateBackOrFinish()
                }
                is MelraBexEvent.Nominate -> {
                    router.sendNomination(event.data)
                    // The form-opened event is tracked only after the nomination has been handed
                    // to the router.
                    analytics.trackFormOpened()
                }
                is MelraBexEvent.Reject -> router.sendRejection(event.data)
                MelraBexEvent.ShowDefaultEmail -> router.sendDefaultEmail()
                is MelraBexEvent.Email -> router.openEmail(event.data)
                MelraBexEvent.OpenTerms -> {
                    router.openUrl(getString(StringIds.meldavex_nh_content_terms_redirect_url))
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Result delivered to this destination under the "reason" key
        observeNavResult(
            navGraphId = MeldavexNavigationIds.nominate_hero_form,
            key = "reason",
        ) { reason ->
            viewModel.onReasonChanged(reason as String)
        }
    }

    /**
     * These are field-injected, and reading either one before injection throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var router: MelraBexNavigator

    @Inject
    lateinit var analytics: MelraBexAnalytics
}
