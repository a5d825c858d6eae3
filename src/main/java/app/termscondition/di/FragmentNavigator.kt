package app.termscondition.di

import androidx.fragment.app.Fragment
import app.common3.BaseNavigator

/** [BaseNavigator] bound to a Fragment. */
class FragmentNavigator(fragment: Fragment) : BaseNavigator(fragment)
