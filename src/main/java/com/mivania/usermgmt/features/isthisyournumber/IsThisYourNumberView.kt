/*
 * Hosts a Compose screen that asks the user to confirm a phone number, and turns the view model's
 * navigation events into router calls. Clicks on Yes and No record analytics and then go to the
 * view model. The view model emits navigation events, which observeLiveData maps to router
 * methods. Both lateinit fields must be set before onCreateView runs.
 */
package com.mivania.usermgmt.features.isthisyournumber

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import app.feature2.FeatureHostBase
import app.di.isthisyournumber.IsThisYourNumberAnalytics
import app.di.isthisyournumber.IsThisYourNumberNavigator
import app.di.isthisyournumber.IsThisYourNumberViewArgs
import app.common.observeAsState
import com.mivania.usermgmt.features.isthisyournumber.IsThisYourNumberIntent as IsThisYourNumberNavEvent

class IsThisYourNumberView : FeatureHostBase("OneTimePasswordIsThisYourNumber") {

    /**
     * onCreateView reads this field when it builds the back handler, so it must already be set by
     * then.
     */
    lateinit var router: IsThisYourNumberNavigator

    lateinit var analytics: IsThisYourNumberAnalytics

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): ComposeView {
        onBackPressed(router::navigateToLoginScreen)
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    /**
     * The view model is created on first access, using the factory passed to viewModels.
     */
    private val viewModel: IsYourNumberViewModel by viewModels { factory }
    /**
     * Only deepLinkUri is read from these arguments, and it is passed on to three of the router
     * calls below.
     */
    private val navArgs: IsThisYourNumberViewArgs by navArgs()

    @Composable
    override fun RootView() {
        // The Yes and No handlers record analytics before calling the view model. The back and
        // trouble handlers call the view model directly.
        IsThisYourNumberComposeView(
            viewState = viewModel.observeAsState().value,
            onYesClick = {
                analytics.trackClick()
                viewModel.onYesClicked(analytics)
            },
            onNoClick = {
                analytics.trackImpression()
                viewModel.onNoClicked(analytics)
            },
            onBackClick = viewModel::onCloseClicked,
            onTroubleClick = viewModel::onNotMyNumberClicked
        )
    }

    override fun loadInitialData() {
        viewModel.loadPartnerDetails(analytics = analytics)
    }

    override fun observeLiveData() {
        super.observeLiveData()
        // The cast throws if the event is not an IsThisYourNumberNavEvent. Event types not handled
        // below fall to the else branch and are ignored.
        viewModel.navEventsLiveData.observe(this) { event ->
            when (val navEvent = event as IsThisYourNumberNavEvent) {
                is IsThisYourNumberNavEvent.Dismissed -> {
                    router.navigateToLoginScreen()
                }
                is IsThisYourNumberNavEvent.Loading -> {
                    router.navigateToOneTimePassword(navArgs.deepLinkUri)
                }
                is IsThisYourNumberNavEvent.NumberNotConfirmed -> {
                    router.navigateToNotMyNumber(
                        navEvent.partnerId,
                        navEvent.firstName,
                        navEvent.lastName,
                        navArgs.deepLinkUri
                    )
                }
                is IsThisYourNumberNavEvent.EldaDor -> {
                    router.navigateToAddPerson(
                        navEvent.personId,
                        navEvent.firstName,
                        navEvent.lastName,
                        navArgs.deepLinkUri
                    )
                }
                is IsThisYourNumberNavEvent.PartnerError -> {
                    router.navigateToTwoFactorFailures(navEvent.twoFactorFailureIntentModel)
                }
                // Idle is compared by equality, not type, so it matches the single Idle instance.
                IsThisYourNumberNavEvent.Idle -> {
                    router.openFeature()
                }
                else -> Unit
            }
        }
    }
}
