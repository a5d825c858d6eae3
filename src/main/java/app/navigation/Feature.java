/*
 * Declares a navigation target able to clear user data and start an activity, with a static helper
 * that fills in an omitted Bundle.
 */
package app.navigation;

import android.app.Activity;
import android.os.Bundle;

import kotlin.coroutines.Continuation;

public interface Feature {
  /**
   * Continuation-passing form of a suspending call: under Kotlin's coroutine convention, the
   * Object returned is either the result or the suspension marker.
   */
  Object clearUserData(Continuation continuation);

  void startActivity(Activity activity, Bundle data);

  abstract class ActivityNavigatorDefaults {
    // Default-argument bridge: bit 2 of the mask means the Bundle was left out and becomes null.
    public static void startActivity(Feature $this, Activity activity, Bundle data,
        int $mask, Object superCallMarker) {
      if (superCallMarker != null) {
        throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: startActivity");
      } else {
        if (($mask & 2) != 0) {
          data = null;
        }

        $this.startActivity(activity, data);
      }
    }
  }
}
