package app.activityresult;

import androidx.activity.result.ActivityResultLauncher;
import androidx.fragment.app.FragmentActivity;

import kotlin.jvm.functions.Function0;

public interface ActivityResultHelper {
  void registerLauncher(ActivityResultLauncher launcher, FragmentActivity activity, Function0 callback);
  /**
   * The argument order differs from registerLauncher: here the callback comes before the activity,
   * and a request code comes last.
   */
  void launchRequest(ActivityResultLauncher launcher, Function0 callback, FragmentActivity activity, int RC_NEED_ACTIVITY);
  void attachActivity(FragmentActivity activity);
}
