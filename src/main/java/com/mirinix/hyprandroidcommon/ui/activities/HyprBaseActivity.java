package com.mirinix.hyprandroidcommon.ui.activities;

import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.os.StrictMode;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;

import androidx.annotation.IdRes;
import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.mirinix.hyprandroidcommon.App;
import com.mirinix.hyprandroidcommon.R;
import com.mirinix.hyprandroidcommon.exceptions.HyprException;
import com.mirinix.hyprandroidcommon.ui.screens.HyprBaseFragment;
import com.mirinix.hyprandroidcommon.useragent.HyprSetup;
import com.mirinix.hyprandroidcommon.useragent.data.datastruct.ActivityResultData;
import com.mirinix.hyprandroidcommon.useragent.data.error.HyprStatusResult;
import com.mirinix.hyprandroidcommon.useragent.data.fido.HyprRemoteDevice;
import com.mirinix.hyprandroidcommon.useragent.data.user.HyprUserData;
import com.mirinix.hyprandroidcommon.utils.HyprSupportLog;
import com.mirinix.hyprandroidcommon.utils.NotificationPermissionHelper;
import com.mirinix.hyprandroidcommon.utils.NotificationPermissionHelperContinue;
import com.mirinix.hyprandroidcommon.utils.perf.HyprPerf;
import com.mirinix.hyprandroidcommon.utils.perf.HyprTimestampType;

import org.jetbrains.annotations.NotNull;

/**
 * Base class for all activities that have SDK components
 */
@Keep
public abstract class HyprBaseActivity extends AppCompatActivity {
    private ActivityResultData activityResultData; // data from onActivityResult()
    /**
     * getClass() resolves to the concrete subclass, so each activity logs under its own tag.
     */
    private final String logTag = "HYPR_CM_" + getClass().getSimpleName();
    private boolean isResumed = false; // set once the activity has become the top resumed activity
    private View progressSpinnerView;
    /** Is back button pressed */
    protected boolean mIsBackPressed;
    /** Does database need to be restored after a relogin. */
    protected boolean mIsRestoreDbNeeded;
    private NotificationPermissionHelper permissionHelper = null; // Use permission helper by default unless null it

    /**
     * First step request permission
     *
     * @param nphContinue Object containing a continue in case permission accepted
     * @param reset       Should be true to reset the helper before checking
     */
    private void requestPermission(@NonNull final NotificationPermissionHelperContinue nphContinue, final boolean reset) {
        // The runtime notification permission applies from API 33 (TIRAMISU). Older versions
        // continue at once without asking.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            final NotificationPermissionHelper permissionHelper = getPermissionHelper();
            // checkNotificationsAgain passes true and checkNotificationsOnce passes false, so only
            // the first clears the helper's earlier state before checking.
            if (reset) {
                permissionHelper.reset();
            }
            permissionHelper.checkPermission(nphContinue);
        } else {
            // Run continue for all android versions until T
            nphContinue.goForward();
        }
    }

    /**
     * Check if a fragment with the given tagName already exists.
     *
     * @param tagName Fragment tag name
     * @return true if exists false otherwise
     */
    private boolean hasFragment(@NonNull final String tagName) {
        final boolean exists;
        if (getSupportFragmentManager().findFragmentByTag(tagName) != null) {
            // Do not add same target twice
            exists = true;
        } else {
            exists = false;
        }
        return (exists);
    }

    /**
     * Get instance of NotificationPermissionHelper
     *
     * @return NotificationPermissionHelper
     */
    @RequiresApi(api = Build.VERSION_CODES.TIRAMISU)
    private @NotNull
    NotificationPermissionHelper getPermissionHelper() {
        final NotificationPermissionHelper helper;
        // Returns the helper assigned in onCreate when there is one, otherwise a new instance for
        // this call.
        if (this.permissionHelper != null) {
            helper = this.permissionHelper;
        } else {
            helper = new NotificationPermissionHelper(this);
        }
        return (helper);
    }

    /**
     * Converts pixel to dp
     *
     * @param pixel px values to be converted.
     * @return value in dp
     */
    private static int convertToDp(final int pixel) {
        // Get the screen's density scale.
        final float scale = Resources.getSystem().getDisplayMetrics().density;
        // Convert the pixels to dps, based on density scale.
        return (int) ((float) pixel / scale);
    }


    /**
     * Add fragment if not already active in view.
     *
     * @param containerViewId Parent view.
     * @param fragment        Fragment to be added.
     * @return true if successful false otherwise
     */
    public boolean addFragmentUniqueByResId(@IdRes final int containerViewId, @NonNull final HyprBaseFragment fragment) {
        boolean added;
        try {
            if (!hasFragment(fragment.getTagName())) {
                final FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
                fragmentTransaction.add(containerViewId, fragment, fragment.getTagName()).addToBackStack(fragment.getTag()).setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
                // Allowing state loss avoids the exception when committing after the state has
                // been saved, at the cost of the transaction being dropped if that state is later
                // restored.
                fragmentTransaction.commitAllowingStateLoss();
                added = true;
            } else {
                // An existing fragment with the same tag counts as success, so callers cannot tell
                // an add from a no-op.
                added = true;
            }
        } catch (IllegalStateException e) {
            // Failures are logged to the support log and reported through the return value instead
            // of being thrown.
            added = false;
            HyprSupportLog.addEntry(this, 1L, "addFragmentUniqueByResId exception: " + e.toString(), logTag, 98305L, e);
        }
        return added;
    }

    /**
     * Check if user has already given notification permission. If not a request permission dialog will display.
     *
     * @param nphContinue Object containing a continue in case permission accepted
     */
    public void checkNotificationsAgain(@NonNull final NotificationPermissionHelperContinue nphContinue) {
        requestPermission(nphContinue, true);
    }

    /**
     * Check if user has already given notification permission. If not yes a permission request will display
     *
     * @param nphContinue Object containing a continue in case permission accepted
     */
    public void checkNotificationsOnce(@NonNull final NotificationPermissionHelperContinue nphContinue) {
        requestPermission(nphContinue, false);
    }

    /**
     * Cleanup remote device in case of unexpected failure or UI behavior.
     */
    public void cleanupRemoteDeviceFailure() {
        try {
            final HyprUserData userProfile = HyprSetup.getHyprDataModel(this).getAppProfiles().getCurAppProfile().getCurUserProfile();

            // Check if back pressed during process to add remote device not yet complete.
            if (HyprSetup.getHyprActionAdapter().isInitialLicenseSetupRequired(this)) {
                // There is no license then clean up starting from scratch
                App.isShowDebug(this, -1L);
                // Licensing is reset before the partially added device is deleted.
                HyprSetup.getHyprActionAdapter().onResetStartLicensing(this);
                final HyprRemoteDevice curRemoteDevice = userProfile.getRemoteDeviceDatas().getCurRemoteDevice();
                if (curRemoteDevice != null) {
                    curRemoteDevice.delete(this);
                }
            } else {
                if (userProfile.getRemoteDeviceDatas().getCurSessionData().isAddRemoteDeviceStateInProgress() &&
                        userProfile.getRemoteDeviceDatas().getCurSessionData().hasNewRemoteDeviceBeenCreatedYet())
                {
                    App.isShowDebug(this, -1L);
                    final HyprRemoteDevice curRemoteDevice = userProfile.getRemoteDeviceDatas().getCurRemoteDevice();
                    if (curRemoteDevice != null) {
                        // This is a failure therefore reset latest remote device
                        final boolean setupAnyOtherDevices = userProfile.getRemoteDeviceDatas().isAnyOtherValidSetupRemoteDevices(curRemoteDevice.getDbId());
                        if (!setupAnyOtherDevices) {
                            if (userProfile.getRemoteDeviceDatas().getCurSessionData().isFidoUserCreatedYet()) {
                                // The flag is recorded before the device is deleted, and only when
                                // this was the sole set-up device and a FIDO user already exists.
                                userProfile.getRemoteDeviceDatas().getCurSessionData().setPrevRegFailedReqFidoCleanup(this, true);
                            }
                        }
                        curRemoteDevice.delete(this);
                    }
                }
            }
        } catch (final HyprException e) {
            if (App.isShowDebug(this, -1L)) {
                Log.e(logTag, "cleanupRemoteDevice reset remotedevice ignoring", e);
            }
        }

        // Kept in its own try block so the session is reset even when the cleanup above throws
        // part way through.
        try {
            HyprSetup.getHyprDataModel(this).getAppProfiles().getCurAppProfile().getCurUserProfile().getRemoteDeviceDatas().getCurSessionData().reset(this);
        } catch (final HyprException e) {
            if (App.isShowDebug(this, -1L)) {
                Log.e(logTag, "cleanupRemoteDevice reset session ignoring", e);
            }
        }
    }

    /**
     * Add fragment and pop all other fragments first if active in view.
     * For use after a UI behavior or unexpected failure.
     *
     * @param containerViewId Parent view.
     * @param fragment        Fragment to be added.
     */
    public void clearThenAddFragmentUniqueByResId(@IdRes final int containerViewId, @NonNull final HyprBaseFragment fragment) {

        // The count is read once up front. Each popBackStack call queues one pop, and the add
        // below is queued after them, so the pops run first.
        final int count = getSupportFragmentManager().getBackStackEntryCount();
        for (int i = 0; i < count; i++) {
            getSupportFragmentManager().popBackStack();
        }
        try {
            final FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
            fragmentTransaction.add(containerViewId, fragment, fragment.getTagName()).addToBackStack(fragment.getTag()).setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
            fragmentTransaction.commitAllowingStateLoss();
        } catch (IllegalStateException e) {
            HyprSupportLog.addEntry(this, 1L, "clearThenAddFragmentUniqueByResId exception: " + e.toString(), logTag, 98305L, e);
        }
    }

    /**
     * Pop all fragments until the tag name is reached. The tag name will not be popped.
     *
     * @param tagName Fragment tag name
     * @return true if successful false otherwise
     */
    public boolean clearToFragmentTag(@NonNull final String tagName) {
        final boolean success;

        // hasFragment looks in the fragment manager, not the back stack. The loop is bounded by
        // the starting entry count, and success only means the tag was present.
        if (this.hasFragment(tagName)) {
            final int count = getSupportFragmentManager().getBackStackEntryCount();
            for (int i = 0; i < count; i++) {
                final HyprBaseFragment curFrag = this.getCurrentFragment();
                if (curFrag != null) {
                    if (App.isShowDebug(this, -1L)) {
                        curFrag.getTagName();
                        curFrag.getTag();
                    }
                    if (!curFrag.getTagName().equals(tagName)) {
                        getSupportFragmentManager().popBackStackImmediate();
                    }
                }
            }
            success = true;
        } else {
            success = false;
            if (App.isShowDebug(this, -1L)) {
                Log.e(logTag, "clearToFragmentTag tag:" + tagName + " does not exist");
            }
        }

        return success;
    }

    /**
     * Display a progress spinner covering the whole activity.
     */
    public void displaySpinner(final int layoutLayout) {
        try {
            boolean showSpinner = false;
            final String override = getResources().getString(R.string.hypr_show_progress_spinner_override);
            if (!TextUtils.isEmpty(override)) {
                // The spinner is opt-in. It shows only when the override resource reads "true" in
                // any letter case, and is off when the resource is empty.
                showSpinner = override.toLowerCase().equals("true");
            }

            if (showSpinner) {
                // Inflated and laid over the whole content only once. Later calls just make the
                // existing view visible again.
                if (progressSpinnerView == null) {
                    final View spinnerView = getLayoutInflater().inflate(layoutLayout, null);
                    addContentView(spinnerView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
                    progressSpinnerView = spinnerView;
                } else {
                    progressSpinnerView.setVisibility(View.VISIBLE);
                }
            } else {
                App.isShowDebug(this, -1L);
            }
        } catch (Exception e) {
            App.isShowDebug(this, -1L);
        }
    }

    /**
     * Debug purposes only.
     * May call in onCreate() to see the current screen size
     */
    public void displayToLogSize() {
        final DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        final int height = displayMetrics.heightPixels;
        final int width = displayMetrics.widthPixels;
        if (App.isShowDebug(this, -1L)) {
            convertToDp(height);
            convertToDp(width);
        }
    }

    /**
     * Report an error that indicates the app is in the background.
     */
    public void errorOnBackgroundApp() {
        // Make sure activity not finishing
        if (!isFinishing()) {
            final HyprStatusResult statusResult = new HyprStatusResult(HyprStatusResult.StatusType.HYPR_BACKGROUNDED, 1000, getString(R.string.hypr_error_display_app_backgrounded), 114090,
                    getString(R.string.hypr_error_display_app_backgrounded), HyprStatusResult.ResolveAction.TRY_AGAIN);
            this.handleHyprException(new HyprException(statusResult));
        }
    }

    @Override
    public void finish() {
        super.finish();
        // Called after super.finish so the fade replaces the default exit animation. startActivity
        // and startActivityForResult do the same after launching.
        overridePendingTransition(R.anim.hypr_common_fade_in, R.anim.hypr_common_fade_out);
    }

    /**
     * Get data from the last onActivityResult()
     *
     * @return ActivityResultData
     */
    public ActivityResultData getActivityResultData() {
        return this.activityResultData;
    }

    /**
     * Get current HyprBaseFragment from the fragment stack
     *
     * @return current HyprBaseFragment or null
     */
    @Nullable
    public HyprBaseFragment getCurrentFragment() {
        final HyprBaseFragment curFragment;
        if (getSupportFragmentManager().getBackStackEntryCount() > 0) {
            // That last entry will be the currently active one with the highest index (count -1 )
            final FragmentManager.BackStackEntry backEntry = getSupportFragmentManager().getBackStackEntryAt(getSupportFragmentManager().getBackStackEntryCount() - 1);
            final String tag = backEntry.getName();
            try {
                curFragment = (HyprBaseFragment) getSupportFragmentManager().findFragmentByTag(tag);
            } catch (Exception e) {
                // A fragment under that tag that is not a HyprBaseFragment fails the cast and
                // yields null, the same as an empty stack or an unknown tag.
                HyprSupportLog.addEntry(this, 1L, "getCurrentFragment tag:" + tag + " is not HyprBaseFragment", logTag, 98305L, e);
                return null;
            }
        } else {
            curFragment = null;
        }

        return curFragment;
    }

    /**
     * Get the current value if activity has been resumed
     *
     * @return current value
     */
    public boolean getIsResumed() {
        return this.isResumed;
    }

    /**
     * Get previous HyprBaseFragment from the fragment stack
     *
     * @return previous HyprBaseFragment or null
     */
    @Nullable
    public HyprBaseFragment getPreviousFragment() {
        final HyprBaseFragment curFragment;
        // At least two entries are needed, e.g. a count of 3 reads index 1.
        if (getSupportFragmentManager().getBackStackEntryCount() > 1) {
            // The entry below the currently active one (count -2 )
            final FragmentManager.BackStackEntry backEntry = getSupportFragmentManager().getBackStackEntryAt(getSupportFragmentManager().getBackStackEntryCount() - 2);
            final String tag = backEntry.getName();
            try {
                curFragment = (HyprBaseFragment) getSupportFragmentManager().findFragmentByTag(tag);
            } catch (Exception e) {
                HyprSupportLog.addEntry(this, 1L, "getPreviousFragment tag:" + tag + " is not HyprBaseFragment", logTag, 98305L, e);
                return null;
            }
        } else {
            curFragment = null;
        }
        return curFragment;
    }

    /**
     * Handle the execution of a HyprException.
     *
     * @param e Exception to be handled.
     */
    public void handleHyprException(@NonNull final HyprException e) {

        if (App.isShowDebug(this, -1L)) {
            Log.e(logTag, "handleHyprException", e);
        }
        // Only the backgrounded case cleans up the partially added remote device before returning
        // the status. A back-pressed status leaves the activity open with no result set.
        if (e.getStatusResult().getStatusType() == HyprStatusResult.StatusType.HYPR_BACKGROUNDED) {
            App.isShowDebug(this, -1L);
            this.cleanupRemoteDeviceFailure();
            final Intent intent = new Intent();
            intent.putExtra("INTENT_KEY_HYPR_STATUS_RESULT", e.getStatusResult());
            // Callers read result code 10012 together with the status stored under
            // INTENT_KEY_HYPR_STATUS_RESULT.
            setResult(10012, intent);
            this.finish();
        } else if (e.getStatusResult().getStatusType() == HyprStatusResult.StatusType.HYPR_BACK_PRESSED) {
            // Back pressed no need to display error
            App.isShowDebug(this, -1L);
        } else {
            App.isShowDebug(this, -1L);
            final Intent intent = new Intent();
            intent.putExtra("INTENT_KEY_HYPR_STATUS_RESULT", e.getStatusResult());
            setResult(10012, intent);

            this.finish();
        }
    }

    /**
     * Hide progress spinner.
     */
    public void hideSpinner() {
        try {
            String override = getResources().getString(R.string.hypr_show_progress_spinner_override);
            boolean hideSpinner = false;
            if (!TextUtils.isEmpty(override)) {
                hideSpinner = override.toLowerCase().equals("true");
            }

            // Uses the same override as displaySpinner. When the override is off no spinner was
            // ever added, so there is nothing to hide.
            if (hideSpinner) {
                if (progressSpinnerView != null) {
                    progressSpinnerView.setVisibility(View.GONE);
                }
            } else {
                App.isShowDebug(this, -1L);
            }
        } catch (Exception e) {
            App.isShowDebug(this, -1L);
        }
    }

    /**
     * Is back button pressed
     *
     * @return Is back button was pressed.
     */
    public boolean isBackPressed() {
        return this.mIsBackPressed;
    }

    /**
     * Application should overide this method and return true if transparent activity is being used.
     * @return true if transparent activity.
     */
    public boolean isTransparentActivity() {
        return false;
    }

    @Override
    public void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        App.isShowDebug(this, -1L);
        String message = "";
        HyprStatusResult statusResult = null;
        if (data != null) {
            // discoveryData takes precedence over message. With neither extra, or no intent at
            // all, the message is an empty string and statusResult stays null.
            if (data.hasExtra("discoveryData")) {
                message = data.getStringExtra("discoveryData");
            } else if (data.hasExtra("message")) {
                message = data.getStringExtra("message");
            }

            if (data.hasExtra("INTENT_KEY_HYPR_STATUS_RESULT")) {
                statusResult = (HyprStatusResult) data.getSerializableExtra("INTENT_KEY_HYPR_STATUS_RESULT");
            }
        }
        // Replaces any earlier result, so only the most recent one is kept.
        this.activityResultData = new ActivityResultData(requestCode, resultCode, message, statusResult, true, data);

    }

    /**
     * Called once the activity is resumed. Override to perform custom actions on activity resumed.
     */
    public void onActivityResume() {
        App.isShowDebug(this, -1L);
    }

    /**
     * If the back stack has more than one fragment the current one will be popped. If the stack has at most one fragment the current activity will be finished.
     * A fragment may consume the back operation through onBackPressedOverrideProcessed().
     */
    @Override
    public void onBackPressed() {
        try {
            // Stays true for the rest of the flow unless a fragment consumes the back press, which
            // resets it below.
            this.mIsBackPressed = true;
            final HyprBaseFragment curFragment = this.getCurrentFragment();
            final boolean lastFragment;
            if (App.isShowDebug(this, -1L)) {
                getSupportFragmentManager().getBackStackEntryCount();
            }
            // A stack of 0 or 1 entries counts as the last fragment, and the activity is finished
            // instead of popped. super.onBackPressed is never called, so back handling is entirely
            // this method's.
            if (getSupportFragmentManager().getBackStackEntryCount() > 1) {
                // Regular operation
                lastFragment = false;
            } else {
                // We are at the final fragment so the activity will be finished
                lastFragment = true;
            }
            if (getSupportFragmentManager().getBackStackEntryCount() > 0) {
                // With entries on the stack but no HyprBaseFragment on top, nothing is popped. The
                // activity is still finished when this is the last entry.
                if (curFragment != null) {
                    App.isShowDebug(this, -1L);
                    // When the fragment consumes the press, nothing is popped or finished.
                    if (curFragment.onBackPressedOverrideProcessed()) {
                        App.isShowDebug(this, -1L);
                        // The fragment has processed back pressed locally
                        this.mIsBackPressed = false;
                        return;
                    }
                    curFragment.onBackPressed();
                    // Pop the current fragment
                    if (!lastFragment) {
                        final HyprBaseFragment previousFragment = this.getPreviousFragment();
                        App.isShowDebug(this, -1L);
                        if (previousFragment != null) {
                            App.isShowDebug(this, -1L);
                            // The fragment underneath is refreshed and made accessible before the
                            // pop reveals it.
                            previousFragment.onRefresh();
                            previousFragment.enableAccessibilityForCurrentFragment();
                        }
                        App.isShowDebug(this, -1L);
                        getSupportFragmentManager().popBackStack();
                    }
                }
                if (App.isShowDebug(this, -1L)) {
                    getSupportFragmentManager().getBackStackEntryCount();
                }
            }
            if (lastFragment) {
                App.isShowDebug(this, -1L);
                this.finish();
            }
        } catch (IllegalStateException e) {
            HyprSupportLog.addEntry(this, 1L, "onBackPressed exception: " + e.toString(), logTag, 98305L, e);
        }
    }

    @Override
    public void onConfigurationChanged(final Configuration newConfig) {
        App.isShowDebug(this, -1L);
        super.onConfigurationChanged(newConfig);
    }

    @Override
    public void onCreate(@Nullable final Bundle savedInstanceState) {

        // Assigns the field on API 33 and above, so onRequestPermissionsResult can use it without
        // a null check on those versions.
        if (Build.VERSION.SDK_INT>=Build.VERSION_CODES.TIRAMISU) {
            permissionHelper = getPermissionHelper();
        }

        if (App.isStrictModeTesting()) {
            StrictMode.setThreadPolicy(new StrictMode.ThreadPolicy.Builder()
                    .detectDiskReads()
                    .detectDiskWrites()
                    .detectNetwork()
                    .penaltyLog()
                    .build());
            // Unlike the thread policy, which only logs, this VM policy kills the process on a
            // leaked SQLite cursor or closable.
            StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder()
                    .detectLeakedSqlLiteObjects()
                    .detectLeakedClosableObjects()
                    .penaltyLog()
                    .penaltyDeath()
                    .build());
        }
        HyprPerf.getInstance().addTimestamp(this, HyprTimestampType.ACTIVITY_CREATE, 16777216L, null,
                logTag, "Activity Create: " + this.getClass().getSimpleName(), this.getClass().getSimpleName());
        super.onCreate(savedInstanceState);
        // A single space keeps the action bar from showing a title.
        this.setTitle(" ");
        App.isShowDebug(this, -1L);
        // Starts each creation with empty result data, so getActivityResultData never returns null
        // before a result arrives.
        this.activityResultData = new ActivityResultData();
        this.mIsRestoreDbNeeded = true;
        this.mIsBackPressed = false;

        try {
            boolean allowScreenShots = false;
            final String override = getResources().getString(R.string.hypr_common_screenshot_override);
            if (!TextUtils.isEmpty(override)) {
                if (override.toLowerCase().equals("true")) {
                    allowScreenShots = true;
                }
            }
            // FLAG_SECURE blocks screenshots and the recents thumbnail. It is lifted only when the
            // override resource reads "true" in any letter case.
            if (!allowScreenShots) {
                App.isShowDebug(this, -1L);
                this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
            } else {
                App.isShowDebug(this, -1L);
            }
        } catch (Exception e) {
            App.isShowDebug(this, -1L);
            // If the resource cannot be read, the window falls back to secure.
            this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        }
    }

    @Override
    public void onPause() {
        HyprPerf.getInstance().addTimestamp(this, HyprTimestampType.ACTIVITY_PAUSE, 16777216L, null,
                logTag, "Activity Pause: " + this.getClass().getSimpleName(), this.getClass().getSimpleName());
        if (App.isShowDebug(this, -1L)) {
            this.isFinishing();
        }
        // Cleared here so the next top-resumed signal after this pause fires onActivityResume
        // again.
        this.isResumed=false;
        final HyprBaseFragment curFragment = this.getCurrentFragment();
        App.isShowDebug(this, -1L);
        if (curFragment != null) {
            // The current fragment is told about the pause before the activity itself pauses.
            curFragment.onPauseFragment();
        }
        super.onPause();
    }

    @Override
    public void onRequestPermissionsResult(final int requestCode, @NonNull final String[] permissions, @NonNull final int[] grantResults) {
        // On API 33 and above the helper gets the first chance at the result, and only results it
        // does not claim reach super. permissionHelper is non-null on those versions because
        // onCreate assigns it, while below 33 it stays null and is never touched here.
        final boolean permissionChecked = Build.VERSION.SDK_INT>=Build.VERSION_CODES.TIRAMISU ? permissionHelper.onRequestPermissionsResult(requestCode, permissions, grantResults) : false;
        // Do not send to super if handled locally
        if (!permissionChecked) {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    @Override
    public void onResume() {
        HyprPerf.getInstance().addTimestamp(this, HyprTimestampType.ACTIVITY_RESUME, 16777216L, null,
                logTag, "Activity Resume: " + this.getClass().getSimpleName(), this.getClass().getSimpleName());
        super.onResume();
        App.isShowDebug(this, -1L);
        // onTopResumedActivityChanged only exists from API 29 (Q), so older devices get the same
        // signal from onResume. The isResumed guard keeps onActivityResume from running twice
        // where both paths fire.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            // No other callback on previous devices
            onTopResumedActivityChanged(true);
        }
    }

    /**
     * Called from onResume() on API levels below 29. Listens to variable isResumed, so it won't trigger onActivityResume() twice. Override {@link HyprBaseActivity#onActivityResume()}
     */
    @Override
    public void onTopResumedActivityChanged(boolean isTopResumedActivity) {
        App.isShowDebug(this, -1L);
        // isResumed is cleared only in onPause, so onActivityResume runs once per pause/resume
        // cycle, however many times the activity gains top-resumed status in between.
        if (isTopResumedActivity && !isResumed) {
            // Make sure only trigger once
            isResumed = true;
            onActivityResume();
        }
    }

    /**
     * Set data from onActivityResult()
     *
     * @param activityResult Data received from onActivityResult()
     */
    public void setActivityResultData(final ActivityResultData activityResult) {
        this.activityResultData = activityResult;
    }

    /**
     * Set the default result data for the Activity in case the user presses back.
     *
     * @param statusType Status type to use.
     */
    public void setDefaultIntentStatus(@NonNull final HyprStatusResult.StatusType statusType, final int statusValue) {
        final Intent intent = new Intent();
        intent.putExtra("INTENT_KEY_HYPR_STATUS_RESULT", new HyprStatusResult(statusType, statusValue, this.getString(R.string.hypr_error_display_default_operation_cancel),
                11100, this.getString(R.string.hypr_error_display_default_operation_cancel), HyprStatusResult.ResolveAction.TRY_AGAIN));
        // Marks the result as cancelled with a status up front, so a plain back exit still returns
        // it. Any later setResult call replaces it.
        setResult(RESULT_CANCELED, intent);
    }

    /**
     * Set value if back button is pressed.
     *
     * @param isBackPressed Is back button pressed
     */
    public void setIsBackPressed(final boolean isBackPressed) {
        this.mIsBackPressed = isBackPressed;
    }

    /**
     * Sets the windows not to be touchable to avoid multitap issues.
     */
    public void setWindowNotTouchable() {
        // These flags stay set until cleared. While set, the window takes no touches or focus, and
        // touches go to whatever window lies behind it.
        this.getWindow().addFlags(
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE |
                        WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE |
                        WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL
        );
    }

    @Override
    public void startActivity(final Intent intent) {
        super.startActivity(intent);
        overridePendingTransition(R.anim.hypr_common_fade_in, R.anim.hypr_common_fade_out);
    }

    @Override
    public void startActivityForResult(final Intent intent, final int requestCode) {
        super.startActivityForResult(intent, requestCode);
        overridePendingTransition(R.anim.hypr_common_fade_in, R.anim.hypr_common_fade_out);
    }
}
