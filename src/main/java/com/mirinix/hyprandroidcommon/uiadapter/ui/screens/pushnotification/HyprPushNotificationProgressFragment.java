/*
 * Shows the progress screen while an out-of-band push authorization runs, plugging a
 * push-notification presenter into the shared progress fragment. newInstance stores the serialized
 * fragment data in the arguments under "FragmentDataState". onResume creates the presenter once
 * and hands it to the superclass before super.onResume(). It then passes the activity and the
 * shared user-agent operation to the presenter. Pressing back clears the current session's
 * push-authorization-started flag in the data model.
 */
package com.mirinix.hyprandroidcommon.uiadapter.ui.screens.pushnotification;

import android.os.Bundle;
import android.util.Log;

import androidx.annotation.Keep;

import com.mirinix.hyprandroidcommon.App;
import com.mirinix.hyprandroidcommon.exceptions.HyprException;
import com.mirinix.hyprandroidcommon.ui.activities.HyprBaseActivity;
import com.mirinix.hyprandroidcommon.uiadapter.ui.screens.progress.HyprProgressFragment;
import com.mirinix.hyprandroidcommon.uiadapter.ui.screens.progress.HyprProgressFragmentData;
import com.mirinix.hyprandroidcommon.uiadapter.ui.screens.progress.HyprProgressView;
import com.mirinix.hyprandroidcommon.useragent.HyprSetup;
import com.mirinix.hyprandroidcommon.useragent.HyprUserAgentOperation;

@Keep
public class HyprPushNotificationProgressFragment extends HyprProgressFragment implements HyprProgressView {

    /**
     * Built from the runtime class's simple name, so a subclass logs under its own name rather
     * than this one.
     */
    private final String logTag = "HYPR_CM_" + this.getClass().getSimpleName();

    private HyprPushNotificationProgressPresenter presenter;

    public static HyprPushNotificationProgressFragment newInstance(final HyprProgressFragmentData fragmentData) {
        final Bundle bundle = new Bundle();
        bundle.putSerializable("FragmentDataState", fragmentData);

        HyprPushNotificationProgressFragment fragment = new HyprPushNotificationProgressFragment();
        fragment.setArguments(bundle);

        return fragment;
    }

    @Override
    public String getTagName() {
        return this.getClass().getSimpleName();
    }

    @Override
    public void onBackPressed() {
        final HyprBaseActivity baseActivity = getBaseActivity();
        if (null != baseActivity) {
            App.isShowDebug(baseActivity, -1L);
            try {
                // Walks from the current app profile through the user profile and remote device
                // data to the current session. A HyprException from this lookup leaves the flag
                // unchanged and is logged only when the release check passes.
                HyprSetup.getHyprDataModel(baseActivity).getAppProfiles().getCurAppProfile().getCurUserProfile()
                        .getRemoteDeviceDatas().getCurSessionData().setOobPushAuthorizationStarted(false);
            } catch (HyprException hyprException) {
                if (App.isShowRelease(baseActivity, 66561L)) {
                    Log.e(logTag, "onBackPressed exception", hyprException);
                }
            }
        }
    }

    @Override
    public void onResume() {
        // Created only on the first resume, so later resumes reuse the same presenter instance.
        if (presenter == null) {
            presenter = new HyprPushNotificationProgressPresenter(this);
        }

        // The presenter is given to the base class before super.onResume(), so the base class
        // already has it during its own resume.
        super.setPresenter(presenter);
        super.onResume();

        final HyprBaseActivity baseActivity = getBaseActivity();
        // When the fragment is not attached to a HyprBaseActivity, the presenter's resume is
        // skipped.
        if (null != baseActivity) {
            presenter.onResume(baseActivity, HyprUserAgentOperation.getInstance());
        }
    }

}
