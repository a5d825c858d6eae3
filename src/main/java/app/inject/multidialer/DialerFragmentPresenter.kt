/*
 * Wraps a PhoneDialer built from the same fragment given to BaseNavigator and passes each dial
 * request straight to it.
 */
package app.inject.multidialer

import androidx.fragment.app.Fragment

import app.common3.BaseNavigator
import app.common3.PhoneDialer

class DialerFragmentPresenter(fragment: Fragment) :
    BaseNavigator(fragment) {

    private val phoneDialer: PhoneDialer = PhoneDialer(fragment)

    fun dialNumber(number: String) {
        phoneDialer.dialNumber(number)
    }
}
