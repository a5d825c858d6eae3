/*
 * A navigator bound to a Fragment that adds nothing beyond BaseNavigator.
 */
package bradaren

import androidx.fragment.app.Fragment
import app.common3.BaseNavigator

class NotUpdatingFragmentHost(fragment: Fragment) : BaseNavigator(fragment) {
}
