/*
 * Moves from the loading fragment to home by handing the generated action to BaseNavigator's
 * navigate.
 */
package app.di.sellero

import androidx.fragment.app.Fragment
import app.common3.BaseNavigator

class SelleRoLoadingNavigator(fragment: Fragment): BaseNavigator(fragment) {

    fun navigateToHome(){
        navigate(SelleRoLoadingFragmentDirections.actionSelleRoLoadingToHome())
    }
}
