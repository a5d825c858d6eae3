/*
 * Passes the given fragment to BaseNavigator and adds no members of its own.
 */
package app.di.info

import androidx.fragment.app.Fragment
import app.common3.BaseNavigator

class FragmentViewModel(fragment: Fragment) : BaseNavigator(fragment)
