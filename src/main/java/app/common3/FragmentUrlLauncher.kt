/*
 * Opens URLs through ExternalLinkOpener using the host activity; requireActivity throws when the
 * fragment is detached.
 */
package app.common3

import androidx.fragment.app.Fragment
import app.common.ExternalLinkOpener

class FragmentUrlLauncher(
    private val fragment: Fragment,
) {

    fun openUrl(url: String) {
        val activity = fragment.requireActivity()
        ExternalLinkOpener
            .create(activity)
            .openUrl(url)
    }

}
