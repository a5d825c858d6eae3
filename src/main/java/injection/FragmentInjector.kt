package injection

import androidx.fragment.app.Fragment
import dagger.android.support.AndroidSupportInjection

/** Injects a fragment's members from the nearest host (parent fragment, activity, application) that has an injector. */
object FragmentInjector {
    fun inject(fragment: Fragment) {
        AndroidSupportInjection.inject(fragment)
    }
}
