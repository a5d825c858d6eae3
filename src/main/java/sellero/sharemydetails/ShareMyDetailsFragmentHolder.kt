/*
 * Gives the share-my-details fragment a BaseNavigator bound to that fragment.
 */
package sellero.sharemydetails

import androidx.fragment.app.Fragment
import app.common3.BaseNavigator

class ShareMyDetailsFragmentHolder(fragment: Fragment) : BaseNavigator(fragment)
