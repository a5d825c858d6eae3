/*
 * Hosts the progress screen for an offline workstation unlock. newInstance packs the screen data
 * into the fragment arguments, and onResume creates one presenter, registers it with the base
 * progress fragment, then has it start or continue the unlock using the instance returned by
 * HyprUserAgentOperation.getInstance().
 */
package com.mirinix.hyprandroidcommon.uiadapter.ui.screens.machine.offlineunlock;

import android.os.Bundle;

import androidx.annotation.Keep;

import com.mirinix.hyprandroidcommon.ui.activities.HyprBaseActivity;
import com.mirinix.hyprandroidcommon.uiadapter.ui.screens.progress.HyprProgressFragment;
import com.mirinix.hyprandroidcommon.uiadapter.ui.screens.progress.HyprProgressFragmentData;
import com.mirinix.hyprandroidcommon.uiadapter.ui.screens.progress.HyprProgressView;
import com.mirinix.hyprandroidcommon.useragent.HyprUserAgentOperation;

@Keep
public class HyprOfflineUnlockMachineProgressFragment extends HyprProgressFragment implements HyprProgressView {
    private HyprOfflineUnlockMachineProgressPresenter presenter;

    public static HyprOfflineUnlockMachineProgressFragment newInstance(HyprProgressFragmentData fragmentData) {
        Bundle args = new Bundle();
        // The data is stored as a Serializable in the arguments bundle, which Android keeps when
        // it recreates the fragment.
        args.putSerializable("FragmentDataState", fragmentData);
        HyprOfflineUnlockMachineProgressFragment fragment = new HyprOfflineUnlockMachineProgressFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public String getTagName() {
        return getClass().getSimpleName();
    }

    @Override
    public void onResume() {
        // The presenter is created on the first resume and reused on later ones for the life of
        // this fragment.
        if (presenter == null) {
            presenter = new HyprOfflineUnlockMachineProgressPresenter(this);
        }
        super.setPresenter(presenter);
        super.onResume();
        HyprBaseActivity activity = getBaseActivity();
        // With no base activity attached, the presenter is not resumed and no unlock starts.
        if (activity != null) {
            presenter.onResume(activity, HyprUserAgentOperation.getInstance());
        }
    }
}
