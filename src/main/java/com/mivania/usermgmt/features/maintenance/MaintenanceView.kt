/*
 * Hosts the maintenance screen. loadInitialData turns the navigation argument's model into an
 * event and passes it to the view model. RootView renders the observed state and maps any user
 * action to a router call chosen by the current state.
 */
package com.mivania.usermgmt.features.maintenance

import androidx.compose.runtime.Composable
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import app.common.observeAsState
import app.feature2.FeatureHostBase
import maintenance.MaintenanceActions
import maintenance.MaintenanceViewArgs

class MaintenanceView : FeatureHostBase("AppMaintenance") {
    private val navArgs: MaintenanceViewArgs by navArgs()
    private val viewModel: MaintenanceViewModel by viewModels { factory }

    @Composable
    override fun RootView() {
        val uiState = viewModel.observeAsState()
        MaintenanceComposeView(
            viewState = uiState.value,
            onAction = {
                with(uiState.value) {
                    when (this) {
                        MaintenanceState.ForcedUpgradeState -> {
                            maintenanceRouter.openPlayStore()
                        }

                        MaintenanceState.ServiceDownState -> {
                            maintenanceRouter.exitMaintenance()
                        }

                        else -> { }
                    }
                }
            }
        )
    }

    override fun loadInitialData() {
        super.loadInitialData()
        viewModel.onMaintenanceEvent(navArgs.maintenanceModel.toEvent())
    }

    /**
     * Must be assigned before an action reaches RootView's handler, or this lateinit access
     * throws.
     */
    lateinit var maintenanceRouter: MaintenanceActions
}
