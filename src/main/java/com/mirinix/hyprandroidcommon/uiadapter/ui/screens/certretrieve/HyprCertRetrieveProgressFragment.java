/*
 * Progress screen built on HyprProgressFragment, receiving its data under the "FragmentDataState"
 * key. Its own behaviour is on back press: it calls setOobPushAuthorizationStarted(false) on the
 * current session data, reached through the shared data model from the app profile to the user
 * profile to the remote device data.
 */
package com.mirinix.hyprandroidcommon.uiadapter.ui.screens.certretrieve;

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

@Keep
public class HyprCertRetrieveProgressFragment extends HyprProgressFragment implements HyprProgressView {
    /**
     * Built once per instance from the runtime class name, so a subclass logs under its own name.
     */
    private final String logTag;

    public static HyprCertRetrieveProgressFragment newInstance(final HyprProgressFragmentData progressState) {
        final Bundle args = new Bundle();
        args.putSerializable("FragmentDataState", progressState);
        final HyprCertRetrieveProgressFragment fragment = new HyprCertRetrieveProgressFragment();
        fragment.setArguments(args);
        return fragment;
    }

    public HyprCertRetrieveProgressFragment() {
        logTag = "HYPR_CM_" + getClass().getSimpleName();
    }

    @Override
    public String getTagName() {
        return this.getClass().getSimpleName();
    }

    @Override
    public void onBackPressed() {
        final HyprBaseActivity baseActivity = getBaseActivity();
        if (baseActivity != null) {
            App.isShowDebug(baseActivity, -1L);
            // A HyprException anywhere along the lookup chain is caught. It is logged only when
            // App.isShowRelease allows it, and the back press is otherwise ignored.
            try {
                HyprSetup.getHyprDataModel(baseActivity).getAppProfiles().getCurAppProfile().getCurUserProfile()
                        .getRemoteDeviceDatas().getCurSessionData().setOobPushAuthorizationStarted(false);
            } catch (HyprException he) {
                if (App.isShowRelease(baseActivity, 66561L)) {
                    Log.e(logTag, "onBackPressed exception", he);
                }
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }
}
