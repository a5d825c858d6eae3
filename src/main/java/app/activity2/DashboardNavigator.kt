/*
 * Dashboard navigator bound to one fragment, with all behavior inherited from
 * DashboardNavigationBase.
 */
package app.activity2

import androidx.fragment.app.Fragment
import navigation.DashboardNavigationBase

class DashboardNavigator(fragment: Fragment) : DashboardNavigationBase(fragment)
