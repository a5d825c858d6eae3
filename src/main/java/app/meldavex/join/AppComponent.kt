package app.meldavex.join

import androidx.fragment.app.Fragment
import dagger.android.support.AndroidSupportInjection

/**
 * Injects a Meldavex dialog the way BaseComposeFragment injects the Meldavex screens: through the
 * Android injector of its host (parent fragment, activity or application), which the Meldavex
 * feature component answers for its own classes.
 */
object AppComponent {
    fun inject(fragment: Fragment) = AndroidSupportInjection.inject(fragment)
}
