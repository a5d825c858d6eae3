/*
 * Two singleton screen states: a service outage or a required app upgrade.
 */
package com.mivania.usermgmt.features.maintenance

sealed class MaintenanceState {

  object ServiceDownState : MaintenanceState()

  object ForcedUpgradeState : MaintenanceState()

}
