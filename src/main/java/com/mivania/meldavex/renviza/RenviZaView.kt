/*
 * Shows a screen with no state of its own that only routes user actions: back goes to the
 * navigator, and visiting the website logs an analytics event first.
 */
package com.mivania.meldavex.renviza

import androidx.compose.runtime.Composable
import app.rewards.info.BaseFeatureScreen
import javax.inject.Inject
import app.renviza.AnalyticsReporter
import app.renviza.RenviZaNavigator
import app.renviza.RenviZaScreen

class RenviZaView : BaseFeatureScreen("MeldavexFindYourID") {

    @Inject lateinit var router: RenviZaNavigator
    @Inject lateinit var analytics: AnalyticsReporter

    @Composable
    override fun RootView() {
        // Tracking runs before the redirecting dialog opens on each website tap.
        RenviZaScreen(
            onNavigateBack = router::navigateBack,
            onVisitWebsite = {
                analytics.track()
                router.navigateToRedirectingDialog()
            }
        )
    }

}
