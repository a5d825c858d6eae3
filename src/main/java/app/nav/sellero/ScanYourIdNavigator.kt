/*
 * Maps the three actions of the ID scanning screen to navigation directions, and each one is
 * passed to the base navigator's navigate.
 */
package app.nav.sellero

import androidx.fragment.app.Fragment
import app.common3.BaseNavigator

class ScanYourIdNavigator(fragment: Fragment) : BaseNavigator(fragment) {
  /**
   * When no ID is given, the default argument is put into the direction as is.
   */
  fun navigateToMeldavexId(meldavexId: String = "") {
    navigate(SelleRoFragmentDirections.actionToSelleRoEnter(meldavexId))
  }

  fun navigateToManualEntry() {
    navigate(SelleRoFragmentDirections.actionToScanBarcode())
  }

  fun navigateToCantFindId() {
    navigate(SelleRoFragmentDirections.actionToRenviZa())
  }
}
