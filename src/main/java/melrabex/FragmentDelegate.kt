/*
 * Binds a fragment to BaseNavigator and adds no behaviour of its own.
 */
package melrabex

import androidx.fragment.app.Fragment
import app.common3.BaseNavigator

internal class FragmentDelegate(
  fragment: Fragment,
) : BaseNavigator(fragment)
