/*
 * Progress-screen fragment for the machine unlock flow, built on the shared progress fragment.
 * newInstance puts the progress data into the argument Bundle. On each resume, onResume creates
 * its presenter once and passes it to the base class before the base onResume runs. Then, when
 * getBaseActivity returns an activity, it asks the presenter to resume with that activity and the
 * shared user agent operation instance. Because the presenter is kept in a field, the same
 * presenter is reused each time the screen comes back.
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
public class HyprUnlockMachineProgressFragment extends HyprProgressFragment implements HyprProgressView {
    // Counters driving the parity checks spread through this class
    private static int lastState;
    private static int nextState = 1;
    /**
     * Null until the first onResume, then kept for the life of the fragment instance.
     */
    private HyprUnlockMachineProgressPresenter presenter;

    public static HyprUnlockMachineProgressFragment newInstance(HyprProgressFragmentData hyprProgressFragmentData) {
        Bundle bundle = new Bundle();
        // Uses the same FragmentDataState key as the add-machine selection fragment.
        bundle.putSerializable("FragmentDataState", hyprProgressFragmentData);
        HyprUnlockMachineProgressFragment hyprUnlockMachineProgressFragment = new HyprUnlockMachineProgressFragment();
        hyprUnlockMachineProgressFragment.setArguments(bundle);
        int i = nextState + 109;
        lastState = i % 128;
        if (i % 2 != 0) {
            throw null;
        }
        return hyprUnlockMachineProgressFragment;
    }

    @Override
    public String getTagName() {
        lastState = (nextState + 67) % 128;
        // Uses the runtime class, so a subclass reports its own name instead of this class's name.
        String simpleName = getClass().getSimpleName();
        int i = lastState + 15;
        nextState = i % 128;
        if (i % 2 == 0) {
            int i2 = 41 / 0;
        }
        return simpleName;
    }

    @Override
    public void onResume() {
        int i = lastState + 5;
        nextState = i % 128;
        if (i % 2 == 0) {
            HyprUnlockMachineProgressPresenter current = this.presenter;
            int i2 = 53 / 0;
            if (current == null) {
                this.presenter = new HyprUnlockMachineProgressPresenter(this);
            }
        } else if (this.presenter == null) {
            this.presenter = new HyprUnlockMachineProgressPresenter(this);
        }
        // setPresenter runs before super.onResume, so the base class already holds the current
        // presenter when its own resume logic runs.
        super.setPresenter(this.presenter);
        super.onResume();
        HyprBaseActivity baseActivity = getBaseActivity();
        // With no base activity, the presenter's onResume is skipped for this resume, while the
        // base resume has already run.
        if (baseActivity != null) {
            int i3 = nextState + 23;
            lastState = i3 % 128;
            if (i3 % 2 != 0) {
                this.presenter.onResume(baseActivity, HyprUserAgentOperation.getInstance());
                int i4 = 32 / 0;
            } else {
                this.presenter.onResume(baseActivity, HyprUserAgentOperation.getInstance());
            }
        }
    }
}
