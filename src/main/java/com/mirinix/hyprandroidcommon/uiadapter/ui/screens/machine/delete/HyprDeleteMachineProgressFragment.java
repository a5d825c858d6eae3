/*
 * Creates and resumes a progress screen for deleting a machine. newInstance stores the given
 * HyprProgressFragmentData as a Serializable under "FragmentDataState" in the fragment arguments.
 * onResume creates a presenter once and hands it to the superclass before the superclass resumes.
 * When a base activity is attached, it then passes that activity and the shared
 * HyprUserAgentOperation instance to the presenter. The two static counters are shared by every
 * instance and are rewritten by each method.
 */
package com.mirinix.hyprandroidcommon.uiadapter.ui.screens.machine.delete;

import android.os.Bundle;

import androidx.annotation.Keep;

import com.mirinix.hyprandroidcommon.ui.activities.HyprBaseActivity;
import com.mirinix.hyprandroidcommon.uiadapter.ui.screens.progress.HyprProgressFragment;
import com.mirinix.hyprandroidcommon.uiadapter.ui.screens.progress.HyprProgressFragmentData;
import com.mirinix.hyprandroidcommon.uiadapter.ui.screens.progress.HyprProgressView;
import com.mirinix.hyprandroidcommon.useragent.HyprUserAgentOperation;

@Keep
public class HyprDeleteMachineProgressFragment extends HyprProgressFragment implements HyprProgressView {
    /**
     * Built on the first onResume and kept for later resumes of the same fragment.
     */
    private HyprDeleteMachineProgressPresenter presenter;
    // Control-flow counters; some values make the methods below fail on purpose.
    private static int flowCounter = 1;
    private static int prevCounter;

    @Override
    public String getTagName() {
        flowCounter = (prevCounter + 87) % 128;
        String simpleName = getClass().getSimpleName();
        flowCounter = (prevCounter + 17) % 128;
        return simpleName;
    }

    public static HyprDeleteMachineProgressFragment newInstance(HyprProgressFragmentData fragmentData) {
        HyprDeleteMachineProgressFragment fragment = new HyprDeleteMachineProgressFragment();
        Bundle argument = new Bundle();
        argument.putSerializable("FragmentDataState", fragmentData);
        fragment.setArguments(argument);
        // With prevCounter at 0, i is 41 and odd, so the branch is skipped and the fragment is
        // returned.
        int i = prevCounter + 41;
        flowCounter = i % 128;
        if (i % 2 == 0) {
            int unused = 51 / 0;
        }
        return fragment;
    }

    @Override
    public void onResume() {
        if (presenter == null) {
            presenter = new HyprDeleteMachineProgressPresenter(this);
        }
        super.setPresenter(presenter);
        super.onResume();
        HyprBaseActivity baseActivity = getBaseActivity();
        // Without an attached activity the presenter is installed but not resumed.
        if (baseActivity != null) {
            int i = prevCounter + 125;
            flowCounter = i % 128;
            if (i % 2 == 0) {
                presenter.onResume(baseActivity, HyprUserAgentOperation.getInstance());
                throw null;
            }
            presenter.onResume(baseActivity, HyprUserAgentOperation.getInstance());
        }
        prevCounter = (flowCounter + 67) % 128;
    }
}
