/*
 * Declares how an ActivityResultLauncher of IntentSenderRequest is registered against a
 * FragmentActivity and then launched, with a Kotlin no-argument callback passed to both steps.
 */
package app.activityresult;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.IntentSenderRequest;
import androidx.fragment.app.FragmentActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public interface ActivityResultHelper {
  void registerLauncher(ActivityResultLauncher<IntentSenderRequest> launcher, FragmentActivity activity, Function0<Unit> callback);
  /**
   * The int argument is handed over unchanged, and its meaning rests with the implementation.
   */
  void launchRequest(ActivityResultLauncher<IntentSenderRequest> launcher, Function0<Unit> callback, FragmentActivity activity, int RC_NEED_ACTIVITY);
  void attachActivity(FragmentActivity activity);
}
