/*
 * Wraps a status result in a checked exception and provides two guard methods that callers run
 * before an operation. Each guard either returns normally or throws a HyprException whose status
 * result carries a status type, a localized display message and a resolve action.
 * throwIfBackgrounded checks foreground state and back-press state.
 * throwIfFailsVersionControlRules checks the current app profile's Android and HYPR version rules,
 * and it records the event type in the shared data model only when it is about to throw.
 */
package com.mirinix.hyprandroidcommon.exceptions;

import android.content.Context;
import android.util.Log;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

import com.mirinix.hyprandroidcommon.App;
import com.mirinix.hyprandroidcommon.R;
import com.mirinix.hyprandroidcommon.ui.activities.HyprBaseActivity;
import com.mirinix.hyprandroidcommon.uiadapter.adapters.HyprApp;
import com.mirinix.hyprandroidcommon.uiadapter.adapters.HyprAppProfileData;
import com.mirinix.hyprandroidcommon.uiadapter.adapters.HyprInternalAdapter;
import com.mirinix.hyprandroidcommon.useragent.HyprSetup;
import com.mirinix.hyprandroidcommon.useragent.data.appproperties.HyprEvent;
import com.mirinix.hyprandroidcommon.useragent.data.datastruct.HyprFeatureData;
import com.mirinix.hyprandroidcommon.useragent.data.datastruct.HyprVersionRule;
import com.mirinix.hyprandroidcommon.useragent.data.datastruct.HyprVersionRules;
import com.mirinix.hyprandroidcommon.useragent.data.error.HyprStatusResult;

/**
 * Represents errors encountered during an operation either within HYPR or via the
 * HYPR UI Adapter.
 */
@Keep
public class HyprException extends Exception
{
    /**
     * Stays null when the message-and-cause constructor is used, and toString then falls back to
     * the exception message.
     */
    private HyprStatusResult        statusResult;

    /**
     * Leaves statusResult null, so getStatusResult returns null for exceptions built this way.
     */
    public HyprException(@NonNull String detailedMessage, @NonNull Throwable throwable) {
        super(detailedMessage, throwable);
    }

    public HyprException(HyprStatusResult statusResult)
    {
        // The status result must be non-null, because its extra info becomes the exception message
        // before the field is assigned.
        super(statusResult.getExtraInfo());
        this.statusResult = statusResult;
    }

    /**
     * Throws an HyprException with translated text if the app is in the background, or if the
     * associated activity had its back button pressed.
     * @param activity Associated activity context.
     * @throws HyprException An HyprException object with a translated Result Message indicating
     * that the display interface is not in the foreground, or that the operation was cancelled.
     */
    public static void throwIfBackgrounded(@NonNull Context activity) throws HyprException {
        // Backgrounding is checked first, so a backgrounded app always reports HYPR_BACKGROUNDED
        // even if back was also pressed.
        if (HyprSetup.isForeground() == false) {
            if (App.isShowDebug(activity, -1L)) Log.e("HYPR_CM_HD", "isBackgrounded");
            // The same localized string is used for both message slots of the status result.
            HyprStatusResult statusResult = new HyprStatusResult(
                    HyprStatusResult.StatusType.HYPR_BACKGROUNDED, 1000,
                    activity.getString(R.string.hypr_error_display_app_backgrounded),
                    114090,
                    activity.getString(R.string.hypr_error_display_app_backgrounded),
                    HyprStatusResult.ResolveAction.TRY_AGAIN);
            throw new HyprException(statusResult);
        }else{
            // Only a HyprBaseActivity can report a back press, so any other Context in the
            // foreground makes the method return normally.
            if (activity instanceof HyprBaseActivity){
                if (((HyprBaseActivity) activity).isBackPressed()){
                    if (App.isShowDebug(activity, -1L)) Log.e("HYPR_CM_HD", "isBackPressed");
                    HyprStatusResult statusResult = new HyprStatusResult(
                            HyprStatusResult.StatusType.HYPR_BACK_PRESSED, 1000,
                            activity.getString(R.string.hypr_error_display_default_operation_cancel),
                            11100,
                            activity.getString(R.string.hypr_error_display_default_operation_cancel),
                            HyprStatusResult.ResolveAction.TRY_AGAIN);
                    throw new HyprException(statusResult);
                }
            }
        }
    }

    /**
     * Determines if current Android OS Version and HYPR App Version meet the minimum requirements
     * of the current app profile's version rules.  Throws an exception with an error message
     * if these do not meet the minimum requirements, after setting the given event type as the
     * current event type in the HyprDataModel.
     * @param activity Associated activity context.
     * @param eventType Identifies whether this was part of a registration vs authentication
     *                  operation.
     * @throws HyprException if current Android OS Version and HYPR App Version do not meet the
     * minimum requirements.
     */
    public static void throwIfFailsVersionControlRules(@NonNull HyprBaseActivity activity,
                                                       @NonNull HyprEvent.HyprEventType eventType)
            throws HyprException
    {
        // Reads the current profile from the shared data model, and the feature lookup below uses
        // that profile's database id.
        HyprAppProfileData appProfile = HyprSetup.getHyprDataModel(activity).getAppProfiles().getCurAppProfile();
        // The lookup defaults to false, so a profile with no VERSION_CONTROL setting skips every
        // rule check and the method returns without throwing.
        boolean hasAppProfileForVersionControl = HyprApp.getDbAdapter().isFeatureEnabled(activity,
                appProfile.getDbId(), HyprFeatureData.HyprFeatureName.VERSION_CONTROL,
                false);
        if (hasAppProfileForVersionControl) {
            HyprVersionRules versionRules = appProfile.getVersionRules();
            HyprVersionRule osVersionRule = versionRules.getRule(HyprVersionRule.HyprVersionRulePlatform.ANDROID);
            HyprVersionRule hyprVersionRule = versionRules.getRule(HyprVersionRule.HyprVersionRulePlatform.HYPR);

            // A missing rule leaves this flag false. A version counts as low only when it is below
            // the minimum and either the grace period is over or the event is RegDeniedLowVersion.
            // For example, an Android version below the minimum that is still in its grace period
            // passes for any other event type.
            boolean isLowOsVersion = false;
            if (osVersionRule != null) {
                isLowOsVersion =
                        (osVersionRule.isAboveMinVersion(activity) == false) &&
                                (
                                        (osVersionRule.isGracePeriodOver())
                                                || (eventType == HyprEvent.HyprEventType.RegDeniedLowVersion)
                                );
            }

            boolean isLowHyprVersion = false;
            // The HYPR version rule applies only when running in the HYPR app package, so
            // elsewhere isLowHyprVersion stays false whatever the rule says.
            boolean isHyprAppPackage = HyprInternalAdapter.isHyprAppPackage();
            if ((isHyprAppPackage == true) && (hyprVersionRule != null)) {
                isLowHyprVersion =
                        (hyprVersionRule.isAboveMinVersion(activity) == false) &&
                                (
                                        (hyprVersionRule.isGracePeriodOver())
                                                || (eventType == HyprEvent.HyprEventType.RegDeniedLowVersion)
                                );
            }

            App.isShowDebug(activity, -1L);

            // The combined case is tested first so that failing both rules gives UPDATE_OS_AND_APP
            // instead of one of the single-rule results.
            if ((isLowOsVersion == true) && (isLowHyprVersion == true)) {
                // The event type is stored only on failure, just before the throw, so the data
                // model records which operation was refused.
                HyprSetup.getHyprDataModel(activity).getHyprEvents().setCurEventType(activity, eventType);
                HyprStatusResult statusResult = new HyprStatusResult(
                        HyprStatusResult.StatusType.HYPR_UI_ADAPTER,
                        1000,
                        "throwIfFailsVersionControlRules Android Version and HYPR App Version do not meet minimum requirements",
                        115102,
                        activity.getString(R.string.hypr_error_display_action_failed_android_and_hypr_version_too_low),
                        HyprStatusResult.ResolveAction.UPDATE_OS_AND_APP);
                throw new HyprException(statusResult);
            } else if (isLowOsVersion == true) {
                HyprSetup.getHyprDataModel(activity).getHyprEvents().setCurEventType(activity, eventType);
                HyprStatusResult statusResult = new HyprStatusResult(
                        HyprStatusResult.StatusType.HYPR_UI_ADAPTER,
                        1000,
                        "throwIfFailsVersionControlRules Android Version does not meet minimum requirements",
                        115100,
                        activity.getString(R.string.hypr_error_display_action_failed_android_version_too_low),
                        HyprStatusResult.ResolveAction.UPDATE_OS);
                throw new HyprException(statusResult);
            } else if (isLowHyprVersion == true) {
                HyprSetup.getHyprDataModel(activity).getHyprEvents().setCurEventType(activity, eventType);
                HyprStatusResult statusResult = new HyprStatusResult(
                        HyprStatusResult.StatusType.HYPR_UI_ADAPTER,
                        1000,
                        "throwIfFailsVersionControlRules HYPR App Version does not meet minimum requirements",
                        115101,
                        activity.getString(R.string.hypr_error_display_action_failed_hypr_version_too_low),
                        HyprStatusResult.ResolveAction.UPDATE_APP);
                throw new HyprException(statusResult);
            }
        }else
        {
            App.isShowDebug(activity, -1L);
        }
    }

    public HyprStatusResult getStatusResult()
    {
        return statusResult;
    }

    public void setStatusResult(HyprStatusResult statusResult)
    {
        this.statusResult = statusResult;
    }

    @Override
    @NonNull
    public String toString()
    {
        // Prefers the status result's text, then the message, and returns an empty string instead
        // of null to keep the @NonNull contract.
        if (statusResult != null)
            return statusResult.toString();
        else if (getMessage() != null)
            return getMessage();
        else
            return "";
    }
}
