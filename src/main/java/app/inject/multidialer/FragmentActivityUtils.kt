package app.inject.multidialer

import android.app.Activity

import androidx.fragment.app.Fragment

/**
 * Only a static helper; the class holds no state.
 */
abstract class FragmentActivityUtils {

    companion object {
        /**
         * If [Fragment] is detached, throws an [IllegalStateException].
         *
         * @return The fragment's activity.
         */
        fun requireHostActivity(fragment: Fragment): Activity {
            return fragment.requireActivity()
        }
    }
}
