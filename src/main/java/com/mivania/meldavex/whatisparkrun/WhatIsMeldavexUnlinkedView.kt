/*
 * Renders Content with both injected dependencies and uses the navigator's back action as its
 * click handler. Both lateinit fields must be injected before RootView runs, or reading them
 * throws.
 */
package com.mivania.meldavex.whatisparkrun

import androidx.compose.runtime.Composable
import app.rewards.info.BaseFeatureScreen
import javax.inject.Inject
import app.di.whatisparkrun.AnalyticsTracker
import app.di.whatisparkrun.WhatIsMeldavexNavigator
import unnamed.Content

internal class WhatIsMeldavexUnlinkedView : BaseFeatureScreen("MeldavexWhatIsMeldavexUnlinked") {

    @Inject
    internal lateinit var router: WhatIsMeldavexNavigator

    @Inject
    internal lateinit var analytics: AnalyticsTracker

    @Composable
    override fun RootView() {
        Content(
            analytics = analytics,
            router = router,
            onClick = router::navigateBack
        )
    }
}
