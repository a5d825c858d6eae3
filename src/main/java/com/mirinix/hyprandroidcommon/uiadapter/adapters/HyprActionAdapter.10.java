package com.mirinix.hyprandroidcommon.uiadapter.adapters;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.mirinix.hyprandroidcommon.App;
import com.mirinix.hyprandroidcommon.R;
import com.mirinix.hyprandroidcommon.exceptions.HyprException;
import com.mirinix.hyprandroidcommon.ui.activities.HyprBaseActivity;
import com.mirinix.hyprandroidcommon.ui.screens.HyprBaseFragment;
import com.mirinix.hyprandroidcommon.uiadapter.ui.screens.machine.delete.HyprDeleteMachineProgressFragment;
import com.mirinix.hyprandroidcommon.uiadapter.ui.screens.machine.delete.HyprDeleteMachineProgressPresenter;
import com.mirinix.hyprandroidcommon.uiadapter.ui.screens.progress.HyprProgressFragmentData;
import com.mirinix.hyprandroidcommon.uiadapter.ui.screens.pushnotification.HyprPushNotificationAcceptAuthenticationFragment;
import com.mirinix.hyprandroidcommon.useragent.HyprUA;
import com.mirinix.hyprandroidcommon.useragent.HyprUADefaultUICallback;
import com.mirinix.hyprandroidcommon.useragent.HyprUAResult;
import com.mirinix.hyprandroidcommon.useragent.HyprUserAgentOperation;
import com.mirinix.hyprandroidcommon.useragent.UiCallbackResult;
import com.mirinix.hyprandroidcommon.useragent.data.appproperties.HyprEvent;
import com.mirinix.hyprandroidcommon.useragent.data.appproperties.HyprRpUrlAttemptData;
import com.mirinix.hyprandroidcommon.useragent.data.datastruct.ActivityResultData;
import com.mirinix.hyprandroidcommon.useragent.data.datastruct.BaseFragmentData;
import com.mirinix.hyprandroidcommon.useragent.data.datastruct.HyprFeatureData;
import com.mirinix.hyprandroidcommon.useragent.data.datastruct.HyprRpAppType;
import com.mirinix.hyprandroidcommon.useragent.data.datastruct.HyprVersionRules;
import com.mirinix.hyprandroidcommon.useragent.data.error.HyprStatusResult;
import com.mirinix.hyprandroidcommon.useragent.data.profiles.HyprAppProfile;
import com.mirinix.hyprandroidcommon.useragent.data.profiles.HyprAppProfileData;
import com.mirinix.hyprandroidcommon.useragent.fido.uaf.ops.FeaturesOp;
import com.mirinix.hyprandroidcommon.useragent.fido.uaf.ops.GetAuthenticationWithSessionIdOp;

import java.io.Serializable;

@Keep
public class HyprActionAdapter implements Serializable {
    // Counters stepped by most methods; their parity picks between branches
    private static int flowSeed = 1;
    /**
     * Every update is a sum taken modulo 128, so both counters stay in 0..127. For example,
     * flowSeed 1 gives (1 + 79) % 128 = 80. Both are static, so all instances of this class share
     * them.
     */
    private static int flowState;
    private ActivityResultData activityResultData;

    public final HyprUA.HyprUACallback createSessionCallback(
            @NonNull final HyprUA ua,
            @NonNull final HyprUA.HyprUACallback callback,
            @NonNull final GetAuthenticationWithSessionIdOp operation,
            @NonNull final HyprAppProfile appProfile) throws HyprException
    {
        // The caller's operation runs only after the refresh-token step succeeds, and the caller's
        // callback then receives its result. If the refresh step fails, the failure is logged and
        // forwarded to the caller's callback, and the operation is never started.
        HyprUA.HyprUACallback getRefreshTokenForAuthenticationWithSessionIdCallback =
                new HyprUA.HyprUACallback() {
                    // These counters belong to this callback class and are separate from the
                    // adapter's counters.
                    private static int callbackSeed = 1;
                    private static int callbackState;

                    @Override
                    public final void onSuccess(@NonNull HyprBaseActivity activity, @NonNull HyprStatusResult statusResult) {
                        callbackSeed = (callbackState + 35) % 128;
                        ua.performOperation(activity, callback, operation, appProfile);
                        int i = callbackSeed + 25;
                        callbackState = i % 128;
                        if (i % 2 != 0) {
                            throw null;
                        }
                    }

                    @Override
                    public final void onFail(@NonNull HyprBaseActivity activity, @NonNull HyprStatusResult statusResult) {
                        callbackState = (callbackSeed + 105) % 128;
                        logError(activity, 1L, "getRefreshTokenForAuthenticationWithSessionIdCallback onFail", 67585L, null);

                        callback.onFail(activity, statusResult);
                        int i = callbackSeed + 73;
                        callbackState = i % 128;
                        if (i % 2 != 0) {
                            throw null;
                        }
                    }
                };

        flowState = (flowSeed + 79) % 128;
        return getRefreshTokenForAuthenticationWithSessionIdCallback;
    }

    private void showDeleteMachineProgress(@NonNull final AppCompatActivity activity) throws HyprException {
        flowState = (flowSeed + 33) % 128;
        HyprDeleteMachineProgressFragment deleteMachineProgressFragment = null;
        // The fragment currently in the login container decides between resuming and adding.
        Fragment fragment = activity.getSupportFragmentManager().findFragmentById(R.id_2.fragment_login_activity);

        if (App.isShowDebug(activity, -1L)) {
            getLogTag();
            getUserAgent((Context) activity).getAppProfiles().getCurAppProfile().getCurUserProfile()
                    .getRemoteDeviceDatas().getCurSessionData().getDeleteRemoteDeviceState();
        }

        // A delete-progress fragment already in the container is resumed instead of being added
        // again. Otherwise a new large-spinner fragment is created with an empty middle line.
        if (fragment instanceof HyprDeleteMachineProgressFragment) {
            if (App.isShowDebug(activity, -1L)) {
                int i = flowSeed + 103;
                flowState = i % 128;
                if (i % 2 != 0) {
                    getLogTag();
                    int i1 = 38 / 0;
                } else {
                    getLogTag();
                }
            }

            fragment.onResume();
        } else {
            if (App.isShowDebug(activity, -1L)) {
                flowState = (flowSeed + 63) % 128;
                getLogTag();
                flowSeed = (flowState + 27) % 128;
            }

            deleteMachineProgressFragment =
                    HyprDeleteMachineProgressFragment.newInstance(new HyprProgressFragmentData(
                            HyprProgressFragmentData.DisplayProgressMode.SPINNER_LARGE,
                            activity.getString(R.string.hypr_progress_large_spinner_delete_browser_top),
                            "",
                            activity.getString(R.string.hypr_progress_large_spinner_please_wait_bottom),
                            true, false,
                            HyprProgressFragmentData.OperationMode.DeleteRemoteDevice));

            // The new fragment goes into the same container that was checked above.
            addFragmentUniqueByResId(activity, R.id_2.fragment_login_activity, deleteMachineProgressFragment);
        }
    }

    @Nullable
    public final ActivityResultData getActivityResultData() {
        int i = flowSeed + 7;
        flowState = i % 128;
        if (i % 2 != 0) {
            throw null;
        }
        return this.activityResultData;
    }

    private void resumeDeletePresenter(@NonNull final HyprBaseActivity activity) throws HyprException {
        flowSeed = (flowState + 19) % 128;
        if (App.isShowDebug(activity, -1L)) {
            getLogTag();
            getUserAgent((Context) activity).getAppProfiles().getCurAppProfile().getCurUserProfile()
                    .getRemoteDeviceDatas().getCurSessionData().getDeleteRemoteDeviceState();
        }

        HyprUADefaultUICallback defaultHyprUACallback = new HyprUADefaultUICallback(activity) {
            @Override
            public UiCallbackResult handleOnCallback(@NonNull Activity activity, @NonNull HyprUAResult uaResult) throws HyprException {
                return null;
            }
        };

        HyprDeleteMachineProgressPresenter deleteMachineProgressPresenter =
                new HyprDeleteMachineProgressPresenter(defaultHyprUACallback);

        // The presenter is resumed with the shared operation instance and a callback whose handler
        // returns null for every result.
        deleteMachineProgressPresenter.onResume(activity, HyprUserAgentOperation.getInstance());
        flowSeed = (flowState + 69) % 128;
    }

    /**
     * Adds the push-notification accept screen to the login container with empty base data.
     */
    private void showPushNotificationAcceptAuthentication(@NonNull HyprBaseActivity activity) {
        int i = flowSeed + 65;
        flowState = i % 128;
        if (i % 2 != 0) {
            boolean showDebug = App.isShowDebug(activity, -1L);
            int i1 = 9 / 0;
            if (showDebug) {
                flowSeed = (flowState + 41) % 128;
                getLogTag();
                flowState = (flowSeed + 21) % 128;
            }
        } else if (App.isShowDebug(activity, -1L)) {
            flowSeed = (flowState + 41) % 128;
            getLogTag();
            flowState = (flowSeed + 21) % 128;
        }
        addFragmentUniqueByResId(activity, R.id_2.fragment_login_activity,
                HyprPushNotificationAcceptAuthenticationFragment.newInstance(new BaseFragmentData()));
    }

    private static HyprBaseActivity toBaseActivity(HyprBaseActivity activity) {
        int i = flowSeed + 35;
        flowState = i % 128;
        if (i % 2 != 0) {
            int i1 = 19 / 0;
        }
        return activity;
    }

    // Throws when there is no current app profile
    private static void checkCurAppProfile(@NonNull HyprBaseActivity activity) throws HyprException {
        flowState = (flowSeed + 91) % 128;
        getUserAgent((Context) activity).getAppProfiles().getCurAppProfile();
        int i = flowSeed + 11;
        flowState = i % 128;
        if (i % 2 != 0) {
            int i1 = 17 / 0;
        }
    }

    private void callOnResume(HyprBaseActivity activity) {
        int i = flowState + 91;
        flowSeed = i % 128;
        int parity = i % 2;
        onResume(activity);
        if (parity == 0) {
            throw null;
        }
    }

    private void reportNoNetwork(@NonNull HyprBaseActivity activity) {
        // The no-network title text is used for the log, the status title and the status message.
        // The status carries code 1009 and the NO_INTERNET resolve action.
        String title = activity.getString(R.string.hypr_error_display_no_network_title);
        logError(activity, 1L, title, 67585L, null);
        onActionFail(activity,
                new HyprStatusResult(HyprStatusResult.StatusType.HYPR_UI_ADAPTER, 1009, title, 114080,
                        activity.getString(R.string.hypr_error_display_no_network_title),
                        HyprStatusResult.ResolveAction.NO_INTERNET));
        flowState = (flowSeed + 31) % 128;
    }

    private HyprUA.HyprUABackgroundCallback createBackgroundCallback(
            @NonNull final HyprBaseActivity activity,
            @NonNull final HyprUA ua,
            @NonNull final String url,
            @NonNull final HyprRpUrlAttemptData attemptData,
            @NonNull final String profileDbId)
    {
        HyprUA.HyprUABackgroundCallback callback = new HyprUA.HyprUABackgroundCallback() {
            private static int callbackSeed = 1;
            private static int callbackState;

            @Override
            public final void onSuccess(@NonNull Context context, @NonNull HyprStatusResult statusResult) {
                callbackSeed = (callbackState + 49) % 128;
                // Only a successful background call records this URL as attempted, before the
                // fallback runs, so the next fallback step can see it. A failure goes on to the
                // fallback without recording the URL.
                attemptData.getAttemptedRpUrls().add(url);
                runFallbackOperation(activity, ua, attemptData, profileDbId);
                int i = callbackSeed + 7;
                callbackState = i % 128;
                if (i % 2 != 0) {
                    int i1 = 31 / 0;
                }
            }

            @Override
            public final void onFail(@NonNull Context context, @NonNull HyprStatusResult statusResult) {
                int i = callbackSeed + 19;
                callbackState = i % 128;
                if (i % 2 != 0) {
                    runFallbackOperation(activity, ua, attemptData, profileDbId);
                    int i1 = 9 / 0;
                } else {
                    runFallbackOperation(activity, ua, attemptData, profileDbId);
                }
                int i2 = callbackState + 5;
                callbackSeed = i2 % 128;
                if (i2 % 2 == 0) {
                    int i3 = 15 / 0;
                }
            }
        };

        flowState = (flowSeed + 55) % 128;
        return callback;
    }

    private HyprUA.HyprUACallback createFeaturesSyncCallback(
            @NonNull final String profileDbId,
            @NonNull final HyprUA ua,
            @NonNull final HyprRpUrlAttemptData attemptData)
    {
        HyprUA.HyprUACallback callback = new HyprUA.HyprUACallback() {
            private static int callbackSeed = 1;
            private static int callbackState;
            // Per-instance flag, so the features retry runs at most once for this callback object.
            // The retry passes this same callback, so a second failure lands in the sync check
            // below instead of starting another retry.
            private boolean featuresRetried = false;

            @Override
            public final void onFail(@NonNull HyprBaseActivity activity, @NonNull HyprStatusResult statusResult) {
                int i = callbackSeed + 57;
                callbackState = i % 128;
                if (i % 2 != 0) {
                    throw null;
                }
                // On the first failure, run the features operation once more with this callback
                if (!featuresRetried) {
                    // Set before the retry starts, so a retry that fails synchronously still sees
                    // the flag.
                    featuresRetried = true;
                    try {
                        HyprAppProfile appProfile = getUserAgent((Context) activity).getAppProfiles()
                                .getAppProfileByDbId(profileDbId);
                        FeaturesOp featuresOp = new FeaturesOp();
                        // Passing this callback sends the retry's outcome back through onFail or
                        // onSuccess above.
                        ua.performOperation(activity, this, featuresOp, appProfile);
                        return;
                    } catch (HyprException e) {
                        if (attemptData.isCompleteSynchronized(activity, profileDbId)) {
                            HyprActionAdapter.this.onActionSuccess(activity);
                        }
                        return;
                    }
                }
                // Once the retry is used up, a failure still counts as success if synchronization
                // is complete. If it is not complete, neither success nor failure is passed on.
                if (attemptData.isCompleteSynchronized(activity, profileDbId)) {
                    int i1 = callbackSeed + 61;
                    callbackState = i1 % 128;
                    if (i1 % 2 != 0) {
                        HyprActionAdapter.this.onActionSuccess(activity);
                        throw null;
                    }
                    HyprActionAdapter.this.onActionSuccess(activity);
                }
                callbackSeed = (callbackState + 1) % 128;
            }

            @Override
            public final void onSuccess(@NonNull HyprBaseActivity activity, @NonNull HyprStatusResult statusResult) {
                callbackState = (callbackSeed + 125) % 128;
                // Success of the features step only becomes an action success when the attempt
                // data says the profile is fully synchronized. Otherwise the call returns quietly.
                if (attemptData.isCompleteSynchronized(activity, profileDbId)) {
                    int i = callbackSeed + 45;
                    callbackState = i % 128;
                    if (i % 2 != 0) {
                        HyprActionAdapter.this.onActionSuccess(activity);
                        throw null;
                    }
                    HyprActionAdapter.this.onActionSuccess(activity);
                }
            }
        };

        flowState = (flowSeed + 97) % 128;
        return callback;
    }

    public final boolean clearToFragmentTag(@NonNull AppCompatActivity activity, @NonNull String tag) {
        // An unknown tag returns false and leaves the back stack untouched.
        if (!hasFragmentWithTag(activity, tag)) {
            if (App.isShowDebug(activity, -1L)) {
                Log.e(getLogTag(), "clearToFragmentTag tag:" + tag + " does not exist");
            }
            return false;
        }

        int backStackEntryCount = activity.getSupportFragmentManager().getBackStackEntryCount();
        // Returns after the first pop, so one call removes at most one entry. When the top
        // fragment already carries the tag, or no current fragment resolves, nothing is popped.
        // True only means the tag exists.
        for (int i = 0; i < backStackEntryCount; i++) {
            flowSeed = (flowState + 83) % 128;
            HyprBaseFragment currentFragment = getCurrentFragment(activity);
            if (currentFragment != null) {
                flowSeed = (flowState + 73) % 128;
                if (App.isShowDebug(activity, -1L)) {
                    flowState = (flowSeed + 89) % 128;
                    getLogTag();
                    currentFragment.getTagName();
                    currentFragment.getTag();
                    flowSeed = (flowState + 53) % 128;
                }
                if (!currentFragment.getTagName().equals(tag)) {
                    popFragmentFromBackstack(activity);
                    return true;
                }
            }
        }
        return true;
    }

    @Nullable
    public final HyprBaseFragment getCurrentFragment(@NonNull AppCompatActivity activity) {
        HyprBaseFragment curFragment = null;

        // The top entry is at index count - 1, and the fragment is looked up by that entry's name,
        // so entries must be named with the fragment's tag. The cast requires a HyprBaseFragment.
        // Null comes back for an empty stack or when no fragment has that tag.
        if (activity.getSupportFragmentManager().getBackStackEntryCount() > 0) {
            flowSeed = (flowState + 25) % 128;
            final String tag =
                    activity.getSupportFragmentManager()
                    .getBackStackEntryAt(activity.getSupportFragmentManager().getBackStackEntryCount() - 1).getName();
            curFragment = (HyprBaseFragment) activity.getSupportFragmentManager().findFragmentByTag(tag);
            int i = flowSeed + 27;
            flowState = i % 128;
            if (i % 2 != 0) {
                throw null;
            }
        }

        return curFragment;
    }


    @Nullable
    public final HyprBaseFragment getPreviousFragment(@NonNull AppCompatActivity activity) {
        HyprBaseFragment curFragment = null;
        int i = flowSeed + 45;
        flowState = i % 128;

        // Needs at least two entries. For example, with a count of 3 this reads index 1, the entry
        // just below the top.
        if (activity.getSupportFragmentManager().getBackStackEntryCount() > 1) {
            final String tag =
                    activity.getSupportFragmentManager()
                    .getBackStackEntryAt(activity.getSupportFragmentManager().getBackStackEntryCount() -2).getName();
            curFragment = (HyprBaseFragment) activity.getSupportFragmentManager().findFragmentByTag(tag);
            int i1 = flowSeed + 89;
            flowState = i1 % 128;
            if (i1 % 2 != 0) {
                int i2 = 79 / 0;
            }
        }

        return curFragment;
    }

    public final String getTraceIdFromCurHyprEvent(@NonNull final Activity activity) {
        HyprEvent curHyptstcEvent = getUserAgent((Context) activity).getHyprEvents().getCurHyprEvent();

        // Callers get an empty string rather than null when there is no current event.
        if (curHyptstcEvent != null) {
            flowState = (flowSeed + 45) % 128;
            return curHyptstcEvent.getTraceId();
        } else {
            int i = flowSeed + 95;
            flowState = i % 128;
            if (i % 2 != 0) {
                throw null;
            }
            return "";
        }
    }

    /**
     * Returns the current profile's rules when version control is on, or a new default rules
     * object otherwise.
     */
    public HyprVersionRules getCurAppProfileVersionRules(@NonNull final HyprBaseActivity activity) {
        HyprAppProfileData curAppProfile;

        try {
            curAppProfile = getUserAgent((Context) activity).getAppProfiles().getCurAppProfile();

            // Version rules from the profile are used only when VERSION_CONTROL is enabled, and
            // false is passed as the default.
            if (getFeatureFlags().isFeatureEnabled(
                    activity,
                    curAppProfile.getDbId(),
                    HyprFeatureData.HyprFeatureName.VERSION_CONTROL, false)) {
                flowSeed = (flowState + 1) % 128;
                if (App.isShowDebug(activity, -1L)) {
                    getLogTag();
                    flowSeed = (flowState + 121) % 128;
                }

                return curAppProfile.getVersionRules();
            }
        } catch (HyprException e) {
            // The exception is logged, not rethrown, and the method falls through to the default
            // rules.
            logError(
                    activity,
                    1L,
                    "getCurAppProfileVersionRules exception: " + e, 67585L, e);
        }

        // Reached when the feature is off or the profile could not be read. The method never
        // returns null here.
        HyprVersionRules versionRules = new HyprVersionRules();
        int i = flowSeed + 125;
        flowState = i % 128;
        if (i % 2 != 0) {
            throw null;
        }
        return versionRules;
    }

    @NonNull
    public HyprRpAppType getCurRpAppType(@NonNull Context context) {
        flowState = (flowSeed + 51) % 128;
        HyprRpAppType hyprRpAppType;
        try {
            hyprRpAppType = getUserAgent(context).getAppProfiles().getCurAppProfile().getHyprRpAppType();
        } catch (HyprException e) {
            // When no current profile can be read, the app type is None rather than an exception.
            return HyprRpAppType.None;
        }
        flowSeed = (flowState + 107) % 128;
        return hyprRpAppType;
    }

    /**
     * Any HyprException from reading the current profile goes to the caller.
     */
    public final boolean isLicenseEnabled(@NonNull final Context context) throws HyprException {
        flowSeed = (flowState + 29) % 128;
        boolean licenseEnabled = getUserAgent(context).getAppProfiles().getCurAppProfile().isLicenseEnabled();
        flowSeed = (flowState + 99) % 128;
        return licenseEnabled;
    }

    /**
     * True when any profile has completed its initial out-of-band device setup, not just the
     * current one.
     */
    public final boolean isInitialOobDeviceSetupCompleted(@NonNull final Context context) throws HyprException {
        flowState = (flowSeed + 101) % 128;
        boolean anyInitialOobDeviceSetupCompleted = getUserAgent(context).getAppProfiles()
                .isAnyInitialOobDeviceSetupCompleted();
        int i = flowSeed + 47;
        flowState = i % 128;
        if (i % 2 != 0) {
            throw null;
        }
        return anyInitialOobDeviceSetupCompleted;
    }

    public boolean isInitialLicenseSetupRequired(@NonNull final Context context) {
        int i = flowState + 35;
        flowSeed = i % 128;
        return i % 2 == 0;
    }

    //region hypr Events
    public HyprEvent getHyprEventForCurAction(HyprBaseActivity activity) {
        // Fallback result if the lookup or creation below throws.
        HyprEvent hyprEvent = new HyprEvent();

        try {
            HyprEvent curHyprEvent = getUserAgent((Context) activity).getHyprEvents().getCurHyprEvent();

            // An existing event is reused only when shouldUseCurHyprEvent allows it. Otherwise a
            // new NotSet event with an empty second argument is created.
            if (curHyprEvent != null) {
                flowSeed = (flowState + 49) % 128;
                if (shouldUseCurHyprEvent(activity)) {
                    return curHyprEvent;
                }
            }

            // Creating the event may replace the blank fallback; if it throws, the fallback stays.
            hyprEvent = getUserAgent((Context) activity).getHyprEvents().createHyprEvent(
                    activity,
                    HyprEvent.HyprEventType.NotSet, "");
            flowState = (flowSeed + 41) % 128;
        } catch (Exception e) {
            if (App.isShowDebug(activity, -1L)) {
                Log.e(
                        getLogTag(),
                        "getHyprEventForCurAction ignoring exception:", e);
            }
        }

        return hyprEvent;
    }
    //endregion hypr Events

}
