package onetimepassword

import android.app.Activity
import androidx.fragment.app.Fragment

// Resolves the activity hosting a fragment; throws if the fragment is not attached.
abstract class FragmentActivityUtils {
    companion object FragmentActivityResolver {
        fun requireHostActivity(fragment: Fragment): Activity {
            // Fails with IllegalStateException when the fragment has no host activity.
            return fragment.requireActivity()
        }
    }
}
