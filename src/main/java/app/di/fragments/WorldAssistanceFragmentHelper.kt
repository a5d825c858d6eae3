package app.di.fragments

import androidx.fragment.app.Fragment
import tordavel.TordaVelDelegate

/**
 * Adds nothing of its own; all behaviour comes from TordaVelDelegate, bound to this
 * fragment.
 */
class WorldAssistanceFragmentHelper(
    fragment: Fragment
) : TordaVelDelegate(
    fragment
)
