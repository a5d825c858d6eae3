/*
 * Provides the PIN enrollment screen, which has no layout of its own, together with the callback
 * type that reports whether an entered PIN was accepted. newInstance stores persona data in the
 * arguments. getPinEnrollmentPresenter lazily creates one presenter per fragment and binds it to
 * the hosting activity, which must implement IxroZaActivityInterface. onResume records a
 * SHOW_UI_PIN_REG timestamp when both the activity and its base activity are available. The static
 * ints are shared across all instances.
 */
package com.mirinix.hyprandroidpinframework.ui.screens.headless.enrollment;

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
 * Presents the Headless Pin Enrollment Fragment
 */
@Keep
public class HyprHeadlessPinEnrollmentFragment extends HyprBaseFragment {

    private static int counter = 1;
    private static int lastValue = 0;
    /**
     * Created lazily by getPinEnrollmentPresenter and kept for the life of this fragment instance.
     * No other shown code assigns it.
     */
    private HyprHeadlessPinEnrollmentPresenter presenter;

    @NonNull
    private String logTag() {
        // Rebuilt on every call rather than cached. It differs from getTagName by its "HYPR_PI_"
        // prefix.
        String s = "HYPR_PI_" + getClass().getSimpleName();
        lastValue = (counter + 27) % 128;
        return s;
    }

    /**
     * Callback to indicate if the enrollment pin was properly entered or not
     */
    @Keep
    public interface HeadlessPinEnrollmentCallback {
        /**
         * Called with the result of the pin entry
         *
         * @param success the result of the pin entry
         */
        void onPinSubmitted(boolean success);
    }

    /**
     * Gets a new instance of HyprHeadlessPinEnrollmentFragment
     *
     * @param fragmentData the fragment data
     * @return The new instance of HyprHeadlessPinEnrollmentFragment
     */
    public static HyprHeadlessPinEnrollmentFragment newInstance(HyprPersonaExtraData fragmentData) {
        Bundle fragBundle = new Bundle();
        // Kept in the arguments so the data survives when Android re-creates the fragment.
        fragBundle.putSerializable("FragmentDataState", fragmentData);
        HyprHeadlessPinEnrollmentFragment fragment = new HyprHeadlessPinEnrollmentFragment();
        fragment.setArguments(fragBundle);
        int i = lastValue + 69;
        counter = i % 128;
        if (i % 2 == 0) {
            throw null;
        }
        return fragment;
    }


    @Override
    public int getFragmentLayout() {
        counter = (lastValue + 35) % 128;
        int i = counter + 41;
        lastValue = i % 128;
        if (i % 2 != 0) {
            throw null;
        }
        // Returns 0 rather than a layout resource id, so this screen inflates no layout of its
        // own.
        return 0;
    }

    /**
     * Get the presenter for this screen
     *
     * @return this screens presenter
     */
    public HyprHeadlessPinEnrollmentPresenter getPinEnrollmentPresenter() {
        counter = (lastValue + 39) % 128;
        // The presenter is created only on the first call. Later calls reuse it.
        if (this.presenter == null) {
            this.presenter = new HyprHeadlessPinEnrollmentPresenter();
            counter = (lastValue + 51) % 128;
        }
        // needsActivity is true only while the presenter has no activity. Once bound, the
        // presenter keeps its first activity, and later calls do not rebind it even if the
        // activity has been re-created.
        if (this.presenter.needsActivity()) {
            int i = lastValue + 17;
            counter = i % 128;
            if (i % 2 == 0) {
                IxroZaActivityInterface baseActivity = (IxroZaActivityInterface) getBaseActivity();
                throw null;
            }
            // The activity must implement IxroZaActivityInterface, or this cast throws
            // ClassCastException.
            IxroZaActivityInterface baseActivity = (IxroZaActivityInterface) getBaseActivity();
            // A null activity leaves the presenter unbound, so the next call tries the binding
            // again.
            if (baseActivity != null) {
                int i2 = lastValue;
                int i3 = (i2 ^ 89) + ((i2 & 89) << 1);
                counter = i3 % 128;
                if (i3 % 2 == 0) {
                    this.presenter.setPinActivity(baseActivity);
                    int i4 = 41 / 0;
                } else {
                    this.presenter.setPinActivity(baseActivity);
                }
            }
        }
        // The result is the same instance on every call, whether or not it could be bound.
        HyprHeadlessPinEnrollmentPresenter currentPresenter = this.presenter;
        lastValue = (counter + 83) % 128;
        return currentPresenter;
    }

    @Override
    public String getTagName() {
        // Returns the bare simple class name, without the prefix that logTag adds.
        lastValue = (counter + 23) % 128;
        String simpleName = getClass().getSimpleName();
        lastValue = (counter + 21) % 128;
        return simpleName;
    }

    @Override
    public void onResume() {
        int i = lastValue + 5;
        counter = i % 128;
        if (i % 2 == 0) {
            super.onResume();
            IxroZaActivityInterface baseActivity = (IxroZaActivityInterface) getBaseActivity();
            throw null;
        }
        super.onResume();
        // A host activity that does not implement IxroZaActivityInterface makes this cast throw
        // ClassCastException.
        IxroZaActivityInterface baseActivity = (IxroZaActivityInterface) getBaseActivity();
        if (baseActivity != null) {
            int i2 = counter + 5;
            lastValue = i2 % 128;
            if (i2 % 2 != 0) {
                baseActivity.getBaseActivity();
                throw null;
            }
            HyprBaseActivity hyprBaseActivity = baseActivity.getBaseActivity();
            // The interface's own getBaseActivity may also be null, so the timestamp needs both
            // lookups to succeed.
            if (hyprBaseActivity != null) {
                // The tag is built fresh here through logTag.
                HyprPerf.getInstance().addTimestamp(hyprBaseActivity, HyprTimestampType.SHOW_UI_PIN_REG, null, logTag(), "Show UI Headless PIN", "");
                int i3 = counter;
                lastValue = ((i3 ^ 7) + ((i3 & 7) << 1)) % 128;
            }
        }
        int i5 = counter;
        int i6 = (i5 & 83) + (i5 | 83);
        lastValue = i6 % 128;
        if (i6 % 2 != 0) {
            int i7 = 29 / 0;
        }
    }
}
