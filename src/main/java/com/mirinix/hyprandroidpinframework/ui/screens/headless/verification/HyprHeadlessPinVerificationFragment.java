package com.mirinix.hyprandroidpinframework.ui.screens.headless.verification;

import android.os.Bundle;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

import com.mirinix.hyprandroidcommon.ui.activities.HyprBaseActivity;
import com.mirinix.hyprandroidcommon.ui.screens.HyprBaseFragment;
import com.mirinix.hyprandroidcommon.useragent.data.profiles.HyprPersonaExtraData;
import com.mirinix.hyprandroidcommon.utils.perf.HyprPerf;
import com.mirinix.hyprandroidcommon.utils.perf.HyprTimestampType;
import com.mirinix.hyprandroidpinframework.ui.activities.IxroZaActivityInterface;

/**
 * Headless PIN verification screen without a layout of its own; the PIN check
 * is handed to a {@link HyprHeadlessPinVerificationPresenter}.
 */
@Keep
public class HyprHeadlessPinVerificationFragment extends HyprBaseFragment {

    private HyprHeadlessPinVerificationPresenter presenter;

    @Keep
    public interface HeadlessPinVerificationCallback {
        /**
         * @param success true if the PIN was correct
         * @param retriesLeft number of retries remaining (only meaningful when success is false)
         */
        void onPinSubmitted(boolean success, int retriesLeft);
    }

    @NonNull
    private String getTimestampTag() {
        return "HYPR_PI_" + this.getClass().getSimpleName();
    }
    
    public static HyprHeadlessPinVerificationFragment newInstance(HyprPersonaExtraData extraData) {
        Bundle args = new Bundle();
        args.putSerializable("FragmentDataState", extraData);
        HyprHeadlessPinVerificationFragment fragment = new HyprHeadlessPinVerificationFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getFragmentLayout() {
        return 0;
    }
    
    /**
     * Creates the presenter on first use. It binds the host activity only while none is attached,
     * so a later host is never swapped in once one is set.
     */
    public HyprHeadlessPinVerificationPresenter getPinVerificationPresenter() {
        if(this.presenter == null) this.presenter = new HyprHeadlessPinVerificationPresenter();
        if(this.presenter.isActivityMissing()) {
            IxroZaActivityInterface pin = (IxroZaActivityInterface)getBaseActivity();
            if(pin != null) {
                this.presenter.setPinActivity(pin);
            }
        }
        return this.presenter;
    }
    
    @Override
    public String getTagName() {
        return this.getClass().getSimpleName();
    }
    
    @Override
    public void onResume() {
        super.onResume();
        // The host activity must implement IxroZaActivityInterface or this cast throws. A
        // detached fragment (null activity) records nothing.
        IxroZaActivityInterface pinActivityInterface = (IxroZaActivityInterface)getBaseActivity();
        if(pinActivityInterface == null) return;

        HyprBaseActivity mActivity = pinActivityInterface.getBaseActivity();
        if(mActivity != null) {
            // This runs on every resume, so coming back to the screen adds another timestamp. The
            // tag uses the same "HYPR_PI_" prefix as the presenter's log tag.
            HyprPerf.getInstance().addTimestamp(mActivity, HyprTimestampType.SHOW_UI_PIN_REG, null, this.getTimestampTag(), "Show UI Headless PIN", "");
        }
    }
}
