/*
 * Fragment for the deeplink registration-acceptance screen, reusing the inherited
 * accept-authentication screen with its own layout and presenter. newInstance passes the fragment
 * data in the arguments bundle. onResume creates a HyprDeeplinkAcceptRegistrationPresenter if none
 * is set, then records a display timestamp. Pressing back hands control to the presenter's
 * onCancel, so leaving the screen follows the same path as declining.
 */
package com.mirinix.hyprandroidcommon.uiadapter.ui.screens.deeplink;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.mirinix.hyprandroidcommon.App;
import com.mirinix.hyprandroidcommon.R;
import com.mirinix.hyprandroidcommon.ui.activities.HyprBaseActivity;
import com.mirinix.hyprandroidcommon.uiadapter.ui.screens.acceptauthentication.HyprAcceptAuthenticationFragment;
import com.mirinix.hyprandroidcommon.useragent.data.datastruct.BaseFragmentData;
import com.mirinix.hyprandroidcommon.utils.perf.HyprPerf;
import com.mirinix.hyprandroidcommon.utils.perf.HyprTimestampType;

@Keep
public class HyprDeeplinkAcceptRegistrationFragment extends HyprAcceptAuthenticationFragment {
    /**
     * Creates a new instance of this fragment holding the given data
     *
     * @return a new instance of this fragment
     */
    public static HyprDeeplinkAcceptRegistrationFragment newInstance(@NonNull final BaseFragmentData fragmentData) {
        // The data goes into the arguments bundle so the framework keeps it when it recreates the
        // fragment.
        final Bundle args = new Bundle();
        args.putSerializable("FragmentDataState", fragmentData);
        final HyprDeeplinkAcceptRegistrationFragment fragment = new HyprDeeplinkAcceptRegistrationFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getFragmentLayout() {
        return R.layout.hypr_common_fragment_accept_deeplink;
    }

    @Override
    public String getTagName() {
        return this.getClass().getSimpleName();
    }

    // region Override Methods

    @Override
    public void onBackPressed() {
        // With no attached activity, back press does nothing and the presenter is not asked to
        // cancel.
        final HyprBaseActivity activity = getBaseActivity();
        if (activity == null) {
            return;
        }

        App.isShowDebug(activity, -1L);
        // The presenter is null until the first onResume, so an earlier back press only makes the
        // debug call.
        if (this.mPresenter != null) {
            this.mPresenter.onCancel(activity);
        }
    }

    @Override
    public void onResume() {
        final HyprBaseActivity activity = this.getBaseActivity();
        // The presenter is created once and set before super.onResume(), so the inherited resume
        // logic runs with it in place.
        if (this.mPresenter == null) {
            if (activity != null) {
                App.isShowDebug(activity, -1L);
            }
            this.setPresenter(new HyprDeeplinkAcceptRegistrationPresenter(this));
        }
        super.onResume();
        if (activity != null) {
            // The timestamp is recorded only when an activity is attached, after the inherited
            // resume has finished.
            HyprPerf.getInstance().addTimestamp(activity, HyprTimestampType.SHOW_UI_DEEPLINK_CONF,
                    16777216L, null,
                    logTag, "Show Deeplink UI Conf", "");
        }
    }

    @Override
    public void onViewCreated(@NonNull final View view, @Nullable final Bundle savedInstanceState) {
        // Saved state is restored before the parent's onViewCreated runs.
        restoreBundle(savedInstanceState);
        super.onViewCreated(view, savedInstanceState);
    }

    // endregion
    public void setPresenter(final HyprDeeplinkAcceptRegistrationPresenter presenter) {
        this.mPresenter = presenter;
    }

    /*
     * TAG
     */
    private final String logTag = "HYPR_CM_" + this.getClass().getSimpleName();
}
