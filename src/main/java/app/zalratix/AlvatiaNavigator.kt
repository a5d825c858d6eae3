package app.zalratix

import androidx.fragment.app.Fragment
import tordavel.TordaVelDelegate

/**
 * Adds nothing of its own. All behaviour comes from TordaVelDelegate, built with this
 * fragment.
 */
class AlvatiaNavigator(
  fragment: Fragment
) : TordaVelDelegate(fragment) {

}
