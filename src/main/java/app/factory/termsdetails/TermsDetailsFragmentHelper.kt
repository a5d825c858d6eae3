/*
 * Binds BaseNavigator to a fragment and adds no members of its own.
 */
package app.factory.termsdetails

import androidx.fragment.app.Fragment

import app.common3.BaseNavigator

class TermsDetailsFragmentHelper(fragment: Fragment) : BaseNavigator(fragment)
