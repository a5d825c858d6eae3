/*
 * Compose screen that forwards clicks to MeldavexProblemsViewModel and turns its navigation events
 * into calls on EmailFragmentLauncher. Contact-us flows from the view to loadDeviceInfo, back as
 * EmailSupportNavEvent, then into openEmail with the device info as the body. The router and
 * analytics are lateinit and must be set before RootView or observeLiveData use them, or access
 * throws.
 */
package com.mivania.meldavex.parkrunproblems

import androidx.compose.runtime.Composable
import androidx.fragment.app.viewModels
import app.di.parkrunproblems.AnalyticsTracker
import app.di.parkrunproblems.EmailFragmentLauncher
import app.di.parkrunproblems.MeldavexProblemsComposeView
import app.resources3.StringIds
import app.rewards.info.BaseFeatureScreen

class MeldavexProblemsView : BaseFeatureScreen(screenName = "MeldavexExperiencingProblems") {

    /**
     * Scoped to this fragment and built through factory.
     */
    private val viewModel by viewModels<MeldavexProblemsViewModel> { factory }

    lateinit var router: EmailFragmentLauncher

    lateinit var analytics: AnalyticsTracker

    @Composable
    override fun RootView() {
        // Contact-us flushes analytics first, and the email opens only once the asynchronous
        // device-info load succeeds.
        MeldavexProblemsComposeView(
            onBackClick = viewModel::onToolbarBackClicked,
            onContactUsClick = {
                analytics.flush()
                viewModel.loadDeviceInfo()
            }, onLinkClick = viewModel::onClickHereClicked,
        )
    }

    override fun observeLiveData() {
        super.observeLiveData()
        // The cast assumes every event here is a MeldavexProblemsNavEvent; any other type throws
        // ClassCastException.
        viewModel.navEventsLiveData.observe(this) { event ->
            when (val navEvent = event as MeldavexProblemsNavEvent) {
                MeldavexProblemsNavEvent.BackNavEvent -> router.navigateBack()
                MeldavexProblemsNavEvent.ShowHelpNavEvent -> router.launchEmail()
                is MeldavexProblemsNavEvent.EmailSupportNavEvent -> with(requireContext()) {
                    router.openEmail(
                        emailAddress = getString(StringIds.meldavex_md_title_email_experiencing_problems_recipient),
                        emailSubject = getString(StringIds.meldavex_md_title_email_experiencing_problems_subject),
                        emailBody = navEvent.body,
                        chooserTitle = getString(StringIds.meldavex_md_content_support_email_chooser_title)
                    )
                }
            }
        }
    }
}
