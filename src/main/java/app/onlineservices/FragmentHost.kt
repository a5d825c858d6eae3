/*
 * Adapts a Fragment to FragmentNavigator through its constructor, adding no members.
 */
package app.onlineservices

import androidx.fragment.app.Fragment
import app.dynamic.FragmentNavigator

class FragmentHost(fragment: Fragment) : FragmentNavigator(fragment)
