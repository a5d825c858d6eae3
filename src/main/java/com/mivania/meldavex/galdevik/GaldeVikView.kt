/*
 * Fragment screen that draws galdeVikComposeView from the ViewModel's state and sends its clicks
 * to the ViewModel or the router. The ViewModel receives the navigation arguments in onCreate and
 * replies with events on navEventsLiveData, which observeLiveData turns into router calls. Router
 * is lateinit, so it must be set before the screen renders or an event arrives.
 */
package com.mivania.meldavex.galdevik

import android.Manifest
import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import app.galdevik.HowToEarnNavigator
import app.galdevik.GaldeVikViewArgs
import app.galdevik.galdeVikComposeView
import pub.devrel.easypermissions.EasyPermissions
import app.rewards.info.BaseFeatureScreen
import app.common.observeAsState

class GaldeVikView : BaseFeatureScreen() {

    lateinit var router: HowToEarnNavigator

    // ViewModel
    private val viewModel by viewModels<HowEarnRewardsViewModel> { factory }

    // navController Args | SafeArgs
    private val navArgs: GaldeVikViewArgs by navArgs()

    // Root view
    @Composable
    override fun RootView() {
        val uiState by viewModel.observeAsState()
        // The camera permission is checked on each click, so the ViewModel gets the grant as it
        // stands right now rather than a cached value.
        galdeVikComposeView(
            state = uiState,
            onBackClick = router::navigateBack,
            onLinkMyAccountClick = { viewModel.onSelectionChanged(hasCameraPermission()) },
            onRegisterClick = viewModel::onDetailsClicked,
        )
    }

    //utility functions
    private fun hasCameraPermission(): Boolean = EasyPermissions.hasPermissions(
        requireContext(), Manifest.permission.CAMERA
    )

    // Observes the navigation events of the ViewModel
    override fun observeLiveData() {
        super.observeLiveData()
        // The cast throws if any event other than a HowToEarnNavEvent is posted; the when needs no
        // else because the sealed type makes it exhaustive.
        viewModel.navEventsLiveData.observe(this) { event ->
            when (event as HowToEarnNavEvent) {
                HowToEarnNavEvent.NavigateBack -> router.onStart()
                HowToEarnNavEvent.NavigateToRegistration -> router.onDestroy()
                HowToEarnNavEvent.NavigateToScanner -> router.onStop()
            }
        }
    }

    // Passes the navigation arguments to the ViewModel
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel.onArgsLoaded(navArgs)
    }
}
