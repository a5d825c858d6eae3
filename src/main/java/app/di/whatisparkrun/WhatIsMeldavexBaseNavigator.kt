/*
 * Binds a fragment to BaseNavigator and adds no behaviour of its own.
 */
package app.di.whatisparkrun

import androidx.fragment.app.Fragment
import app.common3.BaseNavigator

class WhatIsMeldavexBaseNavigator(fragment: Fragment) : BaseNavigator(fragment)
