/*
 * A BaseNavigator bound to a Fragment that only this module can construct.
 */
package app.claim.inject

import androidx.fragment.app.Fragment
import app.common3.BaseNavigator

class ClaimBottomSheetHost internal constructor(fragment: Fragment) : BaseNavigator(fragment)
