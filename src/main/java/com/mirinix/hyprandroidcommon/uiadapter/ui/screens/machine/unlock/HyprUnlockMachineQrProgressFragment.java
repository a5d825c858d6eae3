/*
 * Progress-screen fragment for the QR-based machine unlock flow, built on the shared progress
 * fragment. newInstance puts the progress data into the argument Bundle under the shared
 * FragmentDataState key. onResume creates the presenter on first use, gives it to the base class,
 * and runs the base resume. After that, if a base activity is available, it resumes the presenter
 * with that activity and the shared user agent operation instance.
 */
package com.mirinix.hyprandroidcommon.uiadapter.ui.screens.machine.unlock;

import android.os.Bundle;

import androidx.annotation.Keep;

import com.mirinix.hyprandroidcommon.ui.activities.HyprBaseActivity;
import com.mirinix.hyprandroidcommon.uiadapter.ui.screens.progress.HyprProgressFragment;
import com.mirinix.hyprandroidcommon.uiadapter.ui.screens.progress.HyprProgressFragmentData;
import com.mirinix.hyprandroidcommon.uiadapter.ui.screens.progress.HyprProgressView;
import com.mirinix.hyprandroidcommon.useragent.HyprUserAgentOperation;

@Keep
public class HyprUnlockMachineQrProgressFragment extends HyprProgressFragment implements HyprProgressView {
    // Counters driving the parity checks spread through this class
    private static int lastState;
    private static int nextState = 1;
    /**
     * Created lazily in onResume and reused on later resumes of the same instance.
     */
    private HyprUnlockMachineQrProgressPresenter presenter;

    public static HyprUnlockMachineQrProgressFragment newInstance(HyprProgressFragmentData hyprProgressFragmentData) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("FragmentDataState", hyprProgressFragmentData);
        HyprUnlockMachineQrProgressFragment hyprUnlockMachineQrProgressFragment = new HyprUnlockMachineQrProgressFragment();
        hyprUnlockMachineQrProgressFragment.setArguments(bundle);
        int i = nextState + 47;
        lastState = i % 128;
        if (i % 2 != 0) {
            int i2 = 94 / 0;
        }
        return hyprUnlockMachineQrProgressFragment;
    }

    @Override
    public String getTagName() {
        int i = lastState + 31;
        nextState = i % 128;
        if (i % 2 == 0) {
            throw null;
        }
        // Built from the runtime class, so a subclass gets its own tag.
        return getClass().getSimpleName();
    }

    @Override
    public void onResume() {
        int i = lastState + 11;
        nextState = i % 128;
        if (i % 2 == 0) {
            throw null;
        }
        // A second resume keeps the existing presenter, so any state it holds survives the pause.
        if (this.presenter == null) {
            this.presenter = new HyprUnlockMachineQrProgressPresenter(this);
            lastState = (nextState + 53) % 128;
        }
        // The presenter is handed to the base class before super.onResume, so the base resume sees
        // it.
        super.setPresenter(this.presenter);
        super.onResume();
        HyprBaseActivity baseActivity = getBaseActivity();
        // If no base activity is available, the presenter is not resumed for this pass.
        if (baseActivity != null) {
            this.presenter.onResume(baseActivity, HyprUserAgentOperation.getInstance());
        }
    }
}
