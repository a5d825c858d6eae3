/*
 * Push-notification form of the accept-transaction screen, built the same way as the
 * authentication one. newInstance serializes the fragment data into the arguments under the
 * FragmentDataState key, and onViewCreated restores saved state first. onResume installs a new
 * transaction presenter and then logs a show-UI timestamp. A back press calls the presenter's
 * onCancel.
 */
package com.mirinix.hyprandroidcommon.uiadapter.ui.screens.pushnotification;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.mirinix.hyprandroidcommon.App;
import com.mirinix.hyprandroidcommon.ui.activities.HyprBaseActivity;
import com.mirinix.hyprandroidcommon.uiadapter.ui.screens.accepttransaction.HyprAcceptTransactionFragment;
import com.mirinix.hyprandroidcommon.useragent.data.datastruct.BaseFragmentData;
import com.mirinix.hyprandroidcommon.utils.perf.HyprPerf;
import com.mirinix.hyprandroidcommon.utils.perf.HyprTimestampType;

@Keep
public class HyprPushNotificationAcceptTransactionFragment extends HyprAcceptTransactionFragment
{
    private final String tag;
    public HyprPushNotificationAcceptTransactionFragment()
    {
        // Runtime class name with the HYPR_CM_ prefix; it labels the perf timestamp in onResume.
        tag = "HYPR_CM_" + getClass().getSimpleName();
    }
    public static HyprPushNotificationAcceptTransactionFragment newInstance(final BaseFragmentData baseFragmentData)
    {
        // Supply input as an argument
        final Bundle args = new Bundle();
        // Store state
        args.putSerializable("FragmentDataState", baseFragmentData);
        final HyprPushNotificationAcceptTransactionFragment fragment = new HyprPushNotificationAcceptTransactionFragment();
        fragment.setArguments(args);
        return fragment;
    }
    @Override
    public String getTagName()
    {
        return getClass().getSimpleName();
    }
    @Override
    public void onBackPressed()
    {
        final HyprBaseActivity baseActivity = getBaseActivity();
        // With no activity, or before onResume has set a presenter, the back press does nothing.
        if (null != baseActivity)
        {
            App.isShowDebug(baseActivity, -1L);
            if (null != mPresenter)
            {
                mPresenter.onCancel(baseActivity);
            }
        }
    }
    @Override
    public void onResume()
    {
        // Replaced on every resume, and set before the base resume runs.
        setPresenter(new HyprPushNotificationAcceptTransactionPresenter(this));
        super.onResume();
        final HyprBaseActivity baseActivity = getBaseActivity();
        if (null != baseActivity)
        {
            // Uses the same timestamp type as the authentication screen, so the two screens'
            // entries differ only by tag.
            HyprPerf.getInstance().addTimestamp(baseActivity, HyprTimestampType.SHOW_UI_PUSH_AUTH_CONF, 16777216L, null, tag,
                                                "Show Push UI Conf", "");
        }
    }
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState)
    {
        // Restore state
        restoreBundle(savedInstanceState);
        // Saved state is restored before the base class sets up the view.
        super.onViewCreated(view, savedInstanceState);
    }
}
