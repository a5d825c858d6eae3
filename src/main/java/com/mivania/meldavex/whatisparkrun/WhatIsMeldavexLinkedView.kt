/*
 * Renders WhatIsMeldavexContent as the whole screen, wired only to the navigator's back action;
 * the lateinit router must be injected before RootView runs.
 */
package com.mivania.meldavex.whatisparkrun

import androidx.compose.runtime.Composable
import app.rewards.info.BaseFeatureScreen
import javax.inject.Inject
import app.di.whatisparkrun.WhatIsMeldavexBaseNavigator
import app.di.whatisparkrun.WhatIsMeldavexContent

class WhatIsMeldavexLinkedView : BaseFeatureScreen("MeldavexWhatIsMeldavexLinked") {

    @Inject
    internal lateinit var router: WhatIsMeldavexBaseNavigator

    @Composable
    override fun RootView() {
        WhatIsMeldavexContent(router::navigateBack)
    }

}
