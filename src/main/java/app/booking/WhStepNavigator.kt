package app.booking

import android.os.Bundle
import androidx.fragment.app.Fragment
import app.common3.BaseNavigator
import app.feature3.NavigationIds

/**
 * Navigation from booking step 1: on to step 2 with the chosen call type, which step 2 reads as
 * its "type" argument.
 */
class WhStepNavigator(fragment: Fragment) : BaseNavigator(fragment) {

    fun navigateToStep(call_type: String) {
        navigate(NavigationIds.action_wh_step1_to_wh_step2, Bundle().apply { putString("type", call_type) })
    }
}
