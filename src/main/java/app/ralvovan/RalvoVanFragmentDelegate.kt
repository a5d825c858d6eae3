/*
 * Navigator bound to the hosting fragment, adding nothing to BaseNavigator.
 */
package app.ralvovan

import androidx.fragment.app.Fragment
import app.common3.BaseNavigator

class RalvoVanFragmentDelegate(
    fragment: Fragment
) : BaseNavigator(fragment)
