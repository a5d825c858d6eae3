/*
 * Handles the push transaction confirmation screen's buttons the same way as the authentication
 * presenter. onCancel flags the current session's OOB push authorization as started and asks the
 * user-agent operation singleton to cancel authentication. The callback from createCancelCallback
 * closes the activity whether the cancel succeeds or fails, and logs the status on failure. If
 * reaching the session or starting the cancel throws, the exception is logged and the activity is
 * closed at once. onOk records the finish timestamp and shows a small-spinner progress fragment.
 */
package com.mirinix.hyprandroidcommon.uiadapter.ui.screens.pushnotification;

import androidx.annotation.NonNull;

import com.mirinix.hyprandroidcommon.App;
import com.mirinix.hyprandroidcommon.R;
import com.mirinix.hyprandroidcommon.ui.activities.HyprBaseActivity;
import com.mirinix.hyprandroidcommon.uiadapter.ui.screens.HyprBaseScreenView;
import com.mirinix.hyprandroidcommon.uiadapter.ui.screens.accepttransaction.HyprAcceptTransactionPresenter;
import com.mirinix.hyprandroidcommon.uiadapter.ui.screens.progress.HyprProgressFragmentData;
import com.mirinix.hyprandroidcommon.useragent.HyprSetup;
import com.mirinix.hyprandroidcommon.useragent.HyprUserAgentOperation;
import com.mirinix.hyprandroidcommon.useragent.data.error.HyprStatusResult;
import com.mirinix.hyprandroidcommon.utils.HyprSupportLog;
import com.mirinix.hyprandroidcommon.utils.perf.HyprPerf;
import com.mirinix.hyprandroidcommon.utils.perf.HyprTimestampType;

@SuppressWarnings("WeakerAccess")
public class HyprPushNotificationAcceptTransactionPresenter extends HyprAcceptTransactionPresenter
{
    private final String tag;

    /**
     * Constructor.
     */
    public HyprPushNotificationAcceptTransactionPresenter(@NonNull final HyprBaseScreenView view)
    {
        super(view);
        tag = "HYPR_CM_" + getClass().getSimpleName();
    }

    @Override
    public void onCancel(@NonNull final HyprBaseActivity baseActivity)
    {
        // Whether to use the push notification context or not
        final boolean isCancelOn = true;
        // The session flag is written before the cancel request inside this try, so it stays set
        // even if the request then throws.
        try
        {
            if (isCancelOn)
            {
                //Work with the notification context of OOB Cancel
                HyprSetup.getHyprDataModel(baseActivity).getAppProfiles().getCurAppProfile().getCurUserProfile().getRemoteDeviceDatas().getCurSessionData().setOobPushAuthorizationStarted(true);
                HyprUserAgentOperation.getInstance().performAuthenticationCancel(baseActivity, createCancelCallback());
            }
            else
            {
                HyprSetup.getHyprDataModel(baseActivity).getAppProfiles().getCurAppProfile().getCurUserProfile().getRemoteDeviceDatas().getCurSessionData().setOobPushAuthorizationStarted(false);
                HyprUserAgentOperation.getInstance().performAuthenticationCancel(baseActivity, createCancelCallback());
            }
        }
        catch (Exception ex)
        {
            // Any throw in the data-model chain or the cancel call ends here; the entry keeps the
            // exception, and the activity is finished directly.
            final String msg = "onCancel exception: " + ex.toString();
            HyprSupportLog.addEntry(baseActivity, 1L, msg, tag, 67585L, ex);
            finishActivity(baseActivity);
        }
    }
    @Override
    public void onOk(@NonNull final HyprBaseActivity baseActivity)
    {
        // Timestamp type and flag value match the authentication presenter, so both flows log the
        // same finish event.
        HyprPerf.getInstance().addTimestamp(baseActivity, HyprTimestampType.FINISH_UI_PUSH_AUTH_CONF, 16777216L, null, tag,
                                            "Finished Push UI Conf", "");
        // Opens a push progress fragment in the login activity container with small spinner mode,
        // three empty strings, then true and false.
        HyprSetup.getHyprActionAdapter().addFragmentUniqueByResId(baseActivity, R.id.fragment_login_activity,
                                                                  HyprPushNotificationProgressFragment.newInstance(new HyprProgressFragmentData
                                                                  (HyprProgressFragmentData.DisplayProgressMode.SPINNER_SMALL, "", "", "",
                                                                          true, false)));
    }
    /**
     * The activity is finished on success and on failure, so the screen closes either way; a
     * failure also writes a support log entry holding the status result.
     */
    @NonNull
    private HyprUserAgentOperation.HyprOperationCallback createCancelCallback()
    {
        return new HyprUserAgentOperation.HyprOperationCallback()
        {
            @Override
            public void onSuccess(@NonNull final HyprBaseActivity baseActivity)
            {
                // Called with -1L before closing, as in the fragments' back press.
                App.isShowDebug(baseActivity, -1L);
                finishActivity(baseActivity);
            }
            @Override
            public void onFail(@NonNull final HyprBaseActivity baseActivity, @NonNull final HyprStatusResult hyprStatusResult)
            {
                final String msg = "getVersionedCancelCallback onFail hyprStatusResult: " + hyprStatusResult.toString();
                HyprSupportLog.addEntry(baseActivity, 1L, msg, tag, 67585L, null);
                finishActivity(baseActivity);
            }
        };
    }
    /**
     * Shared by the cancel callback and the exception path in onCancel.
     */
    public static void finishActivity(@NonNull final HyprBaseActivity baseActivity)
    {
        baseActivity.finish();
    }
}
