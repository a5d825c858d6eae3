/*
 * Backs the accept-transaction confirmation screen. newInstance packs the fragment data into the
 * arguments. Each onResume installs a fresh AcceptTransactionPresenter and, when an activity is
 * attached, records a SHOW_UI_PIN_CONF timestamp under this fragment's log tag. onViewCreated
 * hands the saved state to restoreBundle before the base class builds on the view. The two static
 * ints are shared by every instance and by the static factory.
 */
package com.mirinix.hyprandroidpinframework.ui.screens.accepttransaction;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.mirinix.hyprandroidcommon.ui.activities.HyprBaseActivity;
import com.mirinix.hyprandroidcommon.uiadapter.ui.screens.HyprBaseScreenView;
import com.mirinix.hyprandroidcommon.uiadapter.ui.screens.accepttransaction.HyprAcceptTransactionFragment;
import com.mirinix.hyprandroidcommon.useragent.data.datastruct.BaseFragmentData;
import com.mirinix.hyprandroidcommon.utils.perf.HyprPerf;
import com.mirinix.hyprandroidcommon.utils.perf.HyprTimestampType;

@Keep

public class AcceptTransactionFragment extends HyprAcceptTransactionFragment implements HyprBaseScreenView {

    /**
     * Static, so every instance and newInstance read and overwrite the same value. Each update is
     * a sum reduced mod 128.
     */
    private static int counter;
    private static int lastValue = 1;
    
    /**
     * Fixed in the constructor as "HYPR_PI_" plus the runtime simple class name, and passed as the
     * tag of every perf timestamp this fragment records.
     */
    private final String logTag;
    
    public AcceptTransactionFragment() {
        StringBuilder tagBuilder = new StringBuilder("HYPR_PI").append("_");
        logTag = tagBuilder.append(this.getClass().getSimpleName()).toString();
    }

    public static AcceptTransactionFragment newInstance(BaseFragmentData fragmentData) {
        Bundle fragBundle = new Bundle();
        // The data goes into the arguments bundle, which Android keeps when it re-creates the
        // fragment, rather than into a field.
        fragBundle.putSerializable("FragmentDataState", fragmentData);
        AcceptTransactionFragment acceptFrag = new AcceptTransactionFragment();
        lastValue = (counter + 115) % 128;
        acceptFrag.setArguments(fragBundle);
        return acceptFrag;
    }

    /**
     * Get this fragments tag name
     *
     * @return default tag name
     */
    @Override
    @NonNull
    public String getTagName() {
        int i = counter;
        // (i & 79) + (i | 79) equals i + 79, so a counter of 0 yields 79.
        int i2 = (i & 79) + (i | 79);
        lastValue = i2 % 128;
        String simpleName = getClass().getSimpleName();
        int i3 = counter + 39;
        lastValue = i3 % 128;
        if (i3 % 2 == 0) {
            int i4 = 93 / 0;
        }
        return simpleName;
    }

    @Override
    public void onResume() {
        // A new presenter replaces any earlier one on every resume, and it is set before
        // super.onResume runs.
        setPresenter(new AcceptTransactionPresenter(this));
        super.onResume();
        final HyprBaseActivity activity = getBaseActivity();
        // getBaseActivity can return null while the fragment is detached. The timestamp is
        // recorded only when an activity is present.
        if (activity != null) {
            int i = counter;
            int i2 = (i ^ 89) + ((i & 89) << 1);
            lastValue = i2 % 128;
            if (i2 % 2 == 0) {
                HyprPerf.getInstance().addTimestamp(activity, HyprTimestampType.SHOW_UI_PIN_CONF, null, this.logTag, "Show UI Conf", "");
                throw null;
            }
            HyprPerf.getInstance().addTimestamp(activity, HyprTimestampType.SHOW_UI_PIN_CONF, null, this.logTag, "Show UI Conf", "");
            lastValue = (counter + 19) % 128;
        }
    }

    /**
     * Handle on view created.
     *
     * @param view               the view
     * @param savedInstanceState the saved instance state
     */
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        int i = lastValue;
        // ((i | 97) << 1) - (i ^ 97) equals i + 97, so a lastValue of 1 gives 98.
        counter = (((i | 97) << 1) - (i ^ 97)) % 128;
        // savedInstanceState is null on a first creation, and it is passed on as is.
        restoreBundle(savedInstanceState);
        super.onViewCreated(view, savedInstanceState);
        int i2 = counter;
        int i3 = ((i2 | 35) << 1) - (i2 ^ 35);
        lastValue = i3 % 128;
        if (i3 % 2 == 0) {
            throw null;
        }
    }
}
