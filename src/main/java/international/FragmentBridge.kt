package international

import androidx.fragment.app.Fragment
import tordavel.TordaVelDelegate

/**
 * Adds no behaviour; it only passes the fragment to TordaVelDelegate's constructor.
 */
class FragmentBridge(
    fragment: Fragment
) : TordaVelDelegate(fragment)
