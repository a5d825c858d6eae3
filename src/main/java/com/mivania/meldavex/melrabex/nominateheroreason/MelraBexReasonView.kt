/*
 * Shows a compose screen for editing a reason, prefilled from the navigation arguments. Going
 * forward stores the entered text under the "reason" key of the previous back stack entry, then
 * pops back through the router. System back uses the same router call as the screen's own back
 * action.
 */
package com.mivania.meldavex.melrabex.nominateheroreason

import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.rewards.info.BaseFeatureScreen
import javax.inject.Inject
import melrabex.FragmentDelegate
import melrabex.MelraBexReasonScreen
import melrabex.MelraBexReasonViewArgs

class MelraBexReasonView : BaseFeatureScreen("MeldavexDetailsAboutYourHero") {
    /**
     * Read lazily from the fragment arguments, so it is first touched when RootView composes.
     */
    val navArgs by navArgs<MelraBexReasonViewArgs>()

    @Inject
    internal lateinit var router: FragmentDelegate

    @Composable
    override fun RootView() {
        MelraBexReasonScreen(
            initialReason = navArgs.reason,
            navigateBack = router::navigateBack,
            navigateForward = { reason ->
                // Hand the entered reason back to the previous screen before leaving
                findNavController().previousBackStackEntry?.savedStateHandle?.set("reason", reason)
                router.navigateBack()
            },
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Routes the system back button through the router, the same path as the screen's back
        // callback.
        onBackPressed(router::navigateBack)
    }

    companion object
}
