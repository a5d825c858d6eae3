/*
 * Adapts a Fragment to BaseNavigator without adding any behaviour.
 */
package app.explanation.di

import androidx.fragment.app.Fragment
import app.common3.BaseNavigator

class FragmentDelegate(fragment: Fragment): BaseNavigator(fragment)
