/*
 * Abstract holder for an activity, arguments, saved-state registry and store owner that a view
 * model is built from.
 */
package app.core2

import android.app.Application
import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStoreOwner
import androidx.savedstate.SavedStateRegistry

abstract class ViewModelContext {
    abstract val activity: ComponentActivity
    abstract val args: Any?
    abstract val savedStateRegistry: SavedStateRegistry
    abstract val viewModelStoreOwner: ViewModelStoreOwner

    /**
     * The cast is unchecked, so asking for the wrong Application subtype fails only at use.
     */
    @Suppress("UNCHECKED_CAST")
    fun <A : Application> app(): A = activity.application as A
}
