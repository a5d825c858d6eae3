/*
 * Gives the activity history fragment a navigator built on BaseNavigator, adding nothing of its
 * own.
 */
package app.factory.core

import androidx.fragment.app.Fragment
import app.common3.BaseNavigator

class ActivityHistoryFragmentHost(
    fragment: Fragment
) : BaseNavigator(fragment)
