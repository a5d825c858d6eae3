/*
 * Compose fragment for the contact-us screen. loadInitialData asks ContactUsViewModel to load the
 * screen data. RootView renders the observed state and forwards clicks to the view model.
 * observeLiveData turns each ContactUsNavEvent into a call on the injected ContactUsLauncher,
 * which performs the actual navigation, email and phone actions.
 */
package com.mivania.emergency.subfeature.contactUs

import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.fragment.app.viewModels
import app.common.observeAsState
import app.common3.BaseComposeFragment
import app.fragments.factory.ContactUsComposeView
import app.fragments.factory.ContactUsLauncher
import javax.inject.Inject
import app.resources3.StringIds

class ContactUsView : BaseComposeFragment("Logging_into_the_App") {
    @Inject
    lateinit var router: ContactUsLauncher

    private val viewModel: ContactUsViewModel by viewModels { factory }

    @Composable
    override fun RootView() {
        val uiState by viewModel.observeAsState()
        ContactUsComposeView(
            vmState = uiState,
            onBackClick = viewModel::navigateBack,
            onCallClick = viewModel::onEmailClicked,
            onEmailClick = viewModel::onChatClicked,
        )
    }

    override fun observeLiveData() {
        viewModel.navEventsLiveData.observe(this) { event ->
            when (val navEvent = event as ContactUsNavEvent) {
                ContactUsNavEvent.NavigateBackEvent -> router.navigateBack()
                is ContactUsNavEvent.SendEmail -> router.sendSupportEmail(
                    emailAddress = navEvent.supportEmail,
                    emailSubject = getString(StringIds.pre_login_email_subject),
                    emailBody = navEvent.deviceInfo
                )
                is ContactUsNavEvent.CallUs -> router.callPhone(navEvent.phoneNumber)
            }
        }
    }

    override fun loadInitialData() {
        viewModel.loadContactUsData()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Registered after super.onViewCreated. A system back press goes straight to the router
        // and does not pass through the view model.
        onBackPressed(router::navigateBack)
    }
}
