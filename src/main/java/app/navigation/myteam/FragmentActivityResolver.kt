/*
 * Wraps Fragment.requireActivity behind a factory; it throws IllegalStateException when the
 * fragment has no attached Activity.
 */
package app.navigation.myteam

import android.app.Activity
import androidx.fragment.app.Fragment

public abstract class FragmentActivityResolver {
  public companion object {
    public val factory: Factory = Factory()
  }

  public class Factory {
    public fun requireHostActivity(fragment: Fragment): Activity {
      return fragment.requireActivity()
    }
  }
}
