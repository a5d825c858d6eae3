/*
 * Hosts the barcode scan screen. RootView renders the compose view from the view model's observed
 * state and routes each UI callback to a view model method. observeLiveData turns the view model's
 * navigation events into router calls. Views and navigation are linked only through the view
 * model: the view sends user actions in, and the view model sends state and events out.
 */
package com.mivania.meldavex.scanyouridbarcode

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.fragment.app.viewModels
import app.common.observeAsState
import app.common3.NavEvent as ViewEvent
import app.melrabex.analytics.MelraBexTracker
import app.melrabex.analytics.ScanYourIdBarcodeComposeView
import app.melrabex.analytics.ScanYourIdNavigator
import app.rewards.info.BaseFeatureScreen
import com.mivania.meldavex.scanyouridbarcode.CommonAction.CreateUser
import com.mivania.meldavex.scanyouridbarcode.CommonAction.EnableUpdater
import javax.inject.Inject

class ScanYourIdBarcodeView : BaseFeatureScreen(VIEW_ID) {

    companion object {
        private const val VIEW_ID = "MeldavexScanBarcode"
    }

    /**
     * RootView and observeLiveData share this instance, which is created lazily from factory.
     */
    val viewModel: ScanYourIdBarcodeViewModel by viewModels { factory }

    @Inject
    lateinit var router: ScanYourIdNavigator

    @Inject
    lateinit var barcodeScanner: MelraBexTracker

    @Composable
    override fun RootView() {
        // Recomposes whenever the view model replaces its state.
        val state by viewModel.observeAsState()

        // The can't-find-id callback only resets state, while the RenviZa callback is the one that
        // emits the EnableUpdater navigation event.
        ScanYourIdBarcodeComposeView(
            vmState = state,
            onBackClick = viewModel::onBackActionClicked,
            onEnterIdClick = viewModel::enterIdClick,
            onRenviZaClick = viewModel::barcodeCantFindClick,
            onMeldavexIdChange = viewModel::validateMeldavexId,
            onScanClick = viewModel::onValidMeldavex,
            onCantFindIdClick = viewModel::resetState,
        )

    }

    override fun observeLiveData() {
        // LiveData uses the screen as lifecycle owner, so events reach the router only while the
        // screen is active.
        viewModel.navEventsLiveData.observe(this) { event: ViewEvent ->
            when(event) {
                CommonAction.Back -> router.navigateBackOrFinish()
                is CreateUser -> router.navigateToEnterId(event.meldavexId)
                EnableUpdater -> router.navigateToRenviZa()
            }
        }
    }

}
