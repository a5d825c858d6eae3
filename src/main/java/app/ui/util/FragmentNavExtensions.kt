/*
 * Lets a fragment receive a result posted to a back-stack entry's SavedStateHandle, delivering it
 * when that entry resumes and detaching once the fragment's view is destroyed.
 */
package app.ui.util

import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.navigation.fragment.findNavController

fun Fragment.observeNavResult(
    navGraphId: Int,
    key: String,
    callback: (result: Any?) -> Unit,
) {

    // getBackStackEntry throws if navGraphId is not on the back stack.
    val navBackStackEntry = findNavController().getBackStackEntry(navGraphId)

    val observer = LifecycleEventObserver { _, event ->
        if (event == Lifecycle.Event.ON_RESUME && navBackStackEntry.savedStateHandle.contains(key)) {
            // remove both returns and clears the value, so each posted result reaches the callback
            // once.
            callback(navBackStackEntry.savedStateHandle.remove<Any>(key))
        }
    }

    navBackStackEntry.lifecycle.addObserver(observer)

    // viewLifecycleOwner throws if this runs before onCreateView or after onDestroyView.
    viewLifecycleOwner.lifecycle.addObserver(LifecycleEventObserver { _, event ->
        if (event == Lifecycle.Event.ON_DESTROY) {
            navBackStackEntry.lifecycle.removeObserver(observer)
        }
    })
}
