/*
 * Shows the accept-authentication screen and connects it to its presenter. A caller builds the
 * fragment with newInstance, which stores the given BaseFragmentData in the arguments bundle. On
 * each resume the fragment installs a new AcceptAuthenticationPresenter, and when a base activity
 * is attached it records a performance timestamp for the shown confirmation UI. onViewCreated
 * passes the saved state to restoreBundle before the base class works on the view.
 */
package com.mirinix.hyprandroidfingerprintframework.ui.screens.acceptauthentication;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.mirinix.hyprandroidcommon.ui.activities.HyprBaseActivity;
import com.mirinix.hyprandroidcommon.uiadapter.ui.screens.HyprBaseScreenView;
import com.mirinix.hyprandroidcommon.uiadapter.ui.screens.acceptauthentication.HyprAcceptAuthenticationFragment;
import com.mirinix.hyprandroidcommon.useragent.data.datastruct.BaseFragmentData;
import com.mirinix.hyprandroidcommon.utils.perf.HyprPerf;
import com.mirinix.hyprandroidcommon.utils.perf.HyprTimestampType;

/**
 * Fragment for accept authentication screen
 * <p>
 * {@hide}
 */
@Keep
public class AcceptAuthenticationFragment extends HyprAcceptAuthenticationFragment implements HyprBaseScreenView {
    /**
     * Built from the runtime class's simple name, so a subclass logs under its own name after the
     * prefix.
     */
    private final String logTag = "ACME_FP_" + this.getClass().getSimpleName();

    /**
     * Instantiates a new Accept authentication fragment.
     *
     * @param fragmentData the fragment data
     * @return the accept authentication fragment
     */
    @NonNull
    public static AcceptAuthenticationFragment newInstance(final BaseFragmentData fragmentData) {
        final Bundle args = new Bundle();
        // putSerializable takes a Serializable value, so BaseFragmentData must be serializable;
        // the data is saved under the key FragmentDataState.
        args.putSerializable("FragmentDataState", fragmentData);
        final AcceptAuthenticationFragment fragment = new AcceptAuthenticationFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Gets tag name.
     *
     * @return the tag name
     */
    @NonNull
    @Override
    public String getTagName() {

        return this.getClass().getSimpleName();
    }


    @Override
    public void onResume() {
        // A fresh presenter is created on every resume and is set before super.onResume runs.
        this.setPresenter(new AcceptAuthenticationPresenter(this));
        super.onResume();
        final HyprBaseActivity baseActivity = this.getBaseActivity();
        // getBaseActivity can return null, and in that case no timestamp is recorded.
        if (null != baseActivity) {
            HyprPerf.getInstance().addTimestamp(baseActivity,
                    HyprTimestampType.SHOW_UI_FINGER_CONF,
                    null,
                    this.logTag,
                    "Show UI Conf",
                    "");
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        this.restoreBundle(savedInstanceState);
        super.onViewCreated(view, savedInstanceState);

    }
}
