package app.contacts

import androidx.fragment.app.Fragment
import tordavel.TordaVelDelegate

/**
 * Passes the fragment to TordaVelDelegate and adds no behaviour of its own.
 */
class FragmentHost(
    fragment: Fragment
) : TordaVelDelegate(fragment = fragment)
