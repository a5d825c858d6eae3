/*
 * Maps a maintenance reason to the screen state held by this view model, which starts in the
 * service-down state.
 */
package com.mivania.usermgmt.features.maintenance

import app.common3.BaseViewModel
import javax.inject.Inject
import maintenance2.MaintenanceReason

class MaintenanceViewModel @Inject constructor() : BaseViewModel<MaintenanceState>() {

  override fun createInitialState(): MaintenanceState = MaintenanceState.ServiceDownState

  /**
   * FORCED_UPGRADE switches to the upgrade prompt, and SERVICE_UNAVAILABLE goes back to the
   * service-down screen.
   */
  fun onMaintenanceEvent(eventType: MaintenanceReason) {
    when (eventType) {
      MaintenanceReason.FORCED_UPGRADE -> updateState { MaintenanceState.ForcedUpgradeState }

      MaintenanceReason.SERVICE_UNAVAILABLE -> updateState { MaintenanceState.ServiceDownState }
    }
  }
}
