/*
 * Fragment for the screen where the user accepts a PIN authentication. newInstance stores the
 * given BaseFragmentData in the arguments under "FragmentDataState". onViewCreated restores state
 * from the saved bundle before the superclass sets up the view. onResume attaches a fresh
 * AcceptAuthenticationPresenter before calling super, and records a SHOW_UI_PIN_CONF timestamp
 * when a base activity is available. Like the launch activity, each method steps two static guard
 * counters by a constant modulo 128.
 */
package com.mirinix.hyprandroidpinframework.ui.screens.acceptauthentication;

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

@Keep
public class AcceptAuthenticationFragment extends HyprAcceptAuthenticationFragment implements HyprBaseScreenView {
    // State of the control-flow guards that run in each method
    private static int guardNext;
    private static int guardState = 1;

    /**
     * Built per instance from the runtime class name, so a subclass gets its own tag in timing
     * records.
     */
    private final String logTag = "HYPR_PI_" + getClass().getSimpleName();

    public static AcceptAuthenticationFragment newInstance(BaseFragmentData baseFragmentData) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("FragmentDataState", baseFragmentData);

        AcceptAuthenticationFragment dataCollectionFragment = new AcceptAuthenticationFragment();
        dataCollectionFragment.setArguments(bundle);

        // Updates only the static counter and does not affect the returned fragment.
        guardNext = (guardState + 9) % 128;
        return dataCollectionFragment;
    }

    @NonNull
    @Override
    public String getTagName() {
        int i = guardNext + 113;
        guardState = i % 128;
        if (i % 2 == 0) {
            throw null;
        }
        String simpleName = getClass().getSimpleName();
        int i1 = guardNext + 111;
        guardState = i1 % 128;
        if (i1 % 2 == 0) {
            int i2 = 71 / 0;
        }
        return simpleName;
    }

    @Override
    public void onResume() {
        // A new presenter is created on every resume, before super.onResume, so a presenter is
        // already set when the superclass code runs.
        setPresenter(new AcceptAuthenticationPresenter(this));

        super.onResume();
        HyprBaseActivity hyprBaseActivity = getBaseActivity();
        // When getBaseActivity returns null, the timestamp is skipped and only the counters
        // change.
        if (hyprBaseActivity != null) {
            int i = guardState;
            guardNext = ((i ^ 0x67) + ((i & 0x67) << 1)) % 128;
            HyprPerf.getInstance().addTimestamp(hyprBaseActivity,
                    HyprTimestampType.SHOW_UI_PIN_CONF, null, logTag, "Show UI Conf", "");
            int i1 = guardNext;
            guardState = ((i1 ^ 0x49) + ((i1 & 0x49) << 1)) % 128;
        }
        int i = guardNext;
        guardState = ((i & 0x3f) + (i | 0x3f)) % 128;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle bundle) {
        guardState = (guardNext + 95) % 128;
        // restoreBundle runs before super.onViewCreated, so the saved state is in place first.
        restoreBundle(bundle);
        super.onViewCreated(view, bundle);
        int i = guardState;
        guardNext = ((i & 0x4b) + (i | 0x4b)) % 128;
    }
}
