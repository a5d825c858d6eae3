package app.obmedex

import androidx.fragment.app.Fragment
import tordavel.TordaVelDelegate

/**
 * Adds no behaviour; the fragment is passed straight to TordaVelDelegate.
 */
class FragmentHost(fragment: Fragment) : TordaVelDelegate(fragment)
