/*
 * A fragment hosts the future-dated policy screen. On first load it passes the navigation-argument
 * model and the current system notification permission into the view model, and it asks for a
 * notification to be scheduled. On every resume it reports the permission again. The view model's
 * Dismiss event is turned into a router release.
 */
package com.mivania.usermgmt.features.futuredatedpolicy

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.core.app.NotificationManagerCompat
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import app.common.observeAsState
import app.feature2.FeatureHostBase
import app.futuredated.di.AnalyticsTracker
import app.futuredated.di.FutureDatedPolicyComposeView
import app.futuredated.di.FutureDatedPolicyFragmentHelper
import app.futuredated.di.FutureDatedPolicyViewArgs
import app.futuredated.di.FutureDatedPolicyViewModel

/**
 * Host: `viewModel` + `navArgs` delegates, lifecycle runs through [FeatureHostBase],
 * the entire UI is one call into [FutureDatedPolicyComposeView].
 *
 * Closing and the `Dismiss` navigation event both go back through [router].
 */
class FutureDatedPolicyView : FeatureHostBase("FutureDatedPolicyScreen") {

    /**
     * Must be assigned before the UI callbacks or the nav-event observer run, otherwise reading it
     * throws UninitializedPropertyAccessException.
     */
    lateinit var analytics: AnalyticsTracker

    lateinit var router: FutureDatedPolicyFragmentHelper

    private val viewModel: FutureDatedPolicyViewModel by viewModels { factory }
    private val navArgs: FutureDatedPolicyViewArgs by navArgs()

    override fun observeLiveData() {
        super.observeLiveData()
        viewModel.navEvents.observe(this) { event ->
            if (event as FutureDatedPolicyNavEvent == FutureDatedPolicyNavEvent.Dismiss) {
                router.release()
            }
        }
    }

    override fun loadInitialData() {
        super.loadInitialData()
        // Permission is read here so the first state already includes it. The scheduling request
        // comes after the model update.
        viewModel.updateFromModel(model = navArgs.intentModel, userPermitted = notificationsEnabled())
        viewModel.scheduleNotificationWhenReady()
    }

    override fun onResume() {
        super.onResume()
        // Read again on every resume, since notification permission can change in system settings
        // while the fragment is paused.
        viewModel.setNotificationsEnabled(notificationsEnabled())
    }

    private fun notificationsEnabled(): Boolean =
        NotificationManagerCompat.from(requireContext()).areNotificationsEnabled()

    @Composable
    override fun RootView() {
        // The delegate recomposes RootView whenever the view model publishes new state.
        val state by viewModel.observeAsState()
        FutureDatedPolicyComposeView(
            state = state,
            onOpenSettings = { router.release() },
            onCancel = {
                analytics.trackNotificationToggle(false)
            },
            onNotifyClick = {
                viewModel.scheduleNotificationWhenReady(true)
                analytics.trackNotificationToggle(true)
            },
            onSnackBarAction = { viewModel.resetState() },
        )
    }
}
