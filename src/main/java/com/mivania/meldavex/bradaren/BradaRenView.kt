/*
 * Renders the screen's compose content and reacts to the view model's navigation events. Button
 * taps call into the view model, which emits events; observeLiveData turns each event into either
 * a back navigation through the router or a support email chooser built from string resources. The
 * router and analytics fields are set from outside and must be set before a tap or event uses
 * them.
 */
package com.mivania.meldavex.bradaren

import androidx.compose.runtime.Composable
import androidx.fragment.app.viewModels
import app.rewards.info.BaseFeatureScreen
import app.common.EmailIntents
import bradaren.NotUpdatingFragmentHost
import bradaren.BradaRenAnalytics
import bradaren.BradaRenComposeView
import app.resources3.StringIds

class BradaRenView : BaseFeatureScreen(screenName = "MeldavexRunsArentUpdating") {

    lateinit var router: NotUpdatingFragmentHost
    internal lateinit var analytics: BradaRenAnalytics

    private val viewModel: BradaRenViewModel by viewModels { factory }

    @Composable
    override fun RootView() {
        // The retry action sends the back event, while the contact action requests email data and
        // records a screen view.
        BradaRenComposeView(
            onRetryAction = viewModel::onToolbarBackClicked,
            onContactAction = {
                viewModel.loadEmailData()
                analytics.trackScreenView()
            }
        )
    }

    private fun openSupportEmail(
        fullName: String,
        partnerId: String,
        androidVersion: String,
        appVersion: String
    ) {
        val emailIntents = EmailIntents.create(requireActivity())
        // Inside the with block, this is the support address string, used as the recipient.
        with(getString(StringIds.meldavex_wamrnu_content_support_email_address)) {
            emailIntents.sendEmail(
                email = this,
                subject = getString(StringIds.meldavex_wamrnu_content_support_email_subject),
                // The body resource expects: Android version, full name, app version, partner id
                body = getString(
                    StringIds.meldavex_wamrnu_content_support_email_body,
                    androidVersion,
                    fullName,
                    appVersion,
                    partnerId
                ),
                chooserTitle = getString(StringIds.meldavex_wamrnu_content_support_email_chooser_title)
            )
        }
    }

    override fun observeLiveData() {
        super.observeLiveData()
        viewModel.navEventsLiveData.observe(this) { event ->
            if (event == BradaRenEvent.NavigateBack) {
                router.navigateBackOrFinish()
            } else if (event is BradaRenEvent.NavigateToEmail) {

                // Arguments follow openSupportEmail's parameter order, which differs from the
                // event's field order, so androidVersion comes before appVersion here.
                openSupportEmail(
                    event.fullName, event.partnerId, event.androidVersion, event.appVersion
                )

            }
        }
    }
}
