/*
 * Shows the hero nomination thank-you content, whose single action calls the navigator's home
 * navigation.
 */
package com.mivania.meldavex.melrabex.nominateherothankyou

import androidx.compose.runtime.Composable
import app.rewards.info.BaseFeatureScreen
import app.melrabex.thankyou.MelraBexThankYouComposeView
import app.melrabex.thankyou.MelraBexThankYouNavigator
import javax.inject.Inject

class MelraBexThankYouView : BaseFeatureScreen("MeldavexThanksHeroNomination") {

    @Inject
    lateinit var router: MelraBexThankYouNavigator

    @Composable
    override fun RootView() {
        MelraBexThankYouComposeView(router::navigateToHome)
    }
}
