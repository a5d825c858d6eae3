/*
 * Dials through ExternalLinkOpener on the fragment's activity; the emergency variant reads its
 * number from string resources, and both need an attached fragment.
 */
package app.common3

import androidx.fragment.app.Fragment
import app.common.ExternalLinkOpener
import app.resources3.StringIds

class PhoneDialer(private val fragment: Fragment) {

    fun dialNumber(number: String) {
        ExternalLinkOpener.create(fragment.requireActivity()).dial(number)
    }

    fun dialEmergencyNumber() {
        dialNumber(fragment.requireActivity().getString(StringIds.common_emergency_number))
    }
}
