/*
 * Binds BaseNavigator to a history fragment and adds no behaviour of its own.
 */
package dashboard.history

import androidx.fragment.app.Fragment
import app.common3.BaseNavigator

internal class HistoryNavigator(fragment: Fragment) : BaseNavigator(fragment)
