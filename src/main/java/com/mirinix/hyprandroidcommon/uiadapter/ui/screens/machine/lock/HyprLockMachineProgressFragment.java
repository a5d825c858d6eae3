/*
 * Hosts the lock progress screen. newInstance packs the screen data into the argument Bundle. Each
 * resume binds one presenter to the fragment and, when a base activity is available, hands the
 * presenter that activity and the shared user agent operation so the lock flow can begin.
 * getTagName reports the concrete class's simple name.
 */
package com.mirinix.hyprandroidcommon.uiadapter.ui.screens.machine.lock;

import android.os.Bundle;

import androidx.annotation.Keep;

import com.mirinix.hyprandroidcommon.ui.activities.HyprBaseActivity;
import com.mirinix.hyprandroidcommon.uiadapter.ui.screens.progress.HyprProgressFragment;
import com.mirinix.hyprandroidcommon.uiadapter.ui.screens.progress.HyprProgressFragmentData;
import com.mirinix.hyprandroidcommon.uiadapter.ui.screens.progress.HyprProgressView;
import com.mirinix.hyprandroidcommon.useragent.HyprUserAgentOperation;

/**
 * Lock fragment
 *
 */
@Keep
public class HyprLockMachineProgressFragment extends HyprProgressFragment implements HyprProgressView {
    // Counters driving the parity checks below
    private static int branchCounter = 0;
    private static int branchSeed = 1;
    /**
     * Created on the first resume and reused on later ones, so a single presenter serves this
     * fragment instance for as long as it lives.
     */
    private HyprLockMachineProgressPresenter presenter;

    /**
     * @param fragmentData fragment data
     * @return new instance
     */
    public static HyprLockMachineProgressFragment newInstance(final HyprProgressFragmentData fragmentData) {
        Bundle args = new Bundle();
        // The screen data is stored under the key FragmentDataState in the fragment's arguments.
        args.putSerializable("FragmentDataState", fragmentData);
        HyprLockMachineProgressFragment fragment = new HyprLockMachineProgressFragment();
        fragment.setArguments(args);
        branchCounter = (branchSeed + 107) % 128;
        return fragment;
    }

    @Override
    public String getTagName() {
        int i = branchCounter + 65;
        branchSeed = i % 128;
        if (i % 2 == 0) {
            throw null;
        }
        String simpleName = getClass().getSimpleName();
        branchCounter = (branchSeed + 41) % 128;
        return simpleName;
    }

    @Override
    public void onResume() {
        if (this.presenter == null) {
            this.presenter = new HyprLockMachineProgressPresenter(this);
        }
        // The presenter is registered with the base class on every resume, before super.onResume
        // runs.
        setPresenter(this.presenter);
        super.onResume();
        HyprBaseActivity baseActivity = getBaseActivity();
        // With no base activity, nothing more happens on this resume and the lock flow does not
        // start.
        if (baseActivity != null) {
            branchCounter = (branchSeed + 91) % 128;
            this.presenter.onResume(baseActivity, HyprUserAgentOperation.getInstance());
            branchCounter = (branchSeed + 35) % 128;
        }
    }
}
