/*
 * Supplies the fixed content of the progress screen used while a workstation is deleted: a large
 * spinner with top and bottom texts read from the activity's string resources, tied to the
 * DeleteRemoteDevice operation mode. The activity given to the constructor is held for the
 * object's lifetime, both as the source of those strings and as the value handed back as the base
 * activity.
 */
package com.mirinix.hyprandroidcommon.uiadapter.adapters;

import androidx.annotation.NonNull;

import com.mirinix.hyprandroidcommon.R;
import com.mirinix.hyprandroidcommon.ui.activities.HyprBaseActivity;
import com.mirinix.hyprandroidcommon.uiadapter.ui.screens.progress.HyprProgressFragmentData;
import com.mirinix.hyprandroidcommon.uiadapter.ui.screens.progress.HyprProgressView;

/*
    ProgressView Adapter
 */
final class HyprDeleteWorkstationProgressView implements HyprProgressView {

    // Counters that select the guarded branches below
    private static int flowSeed = 1;

    private static int flowState;

    /**
     * Must be non-null before getHyprProgressFragmentData runs, since it resolves both texts
     * through this activity.
     */
    private HyprBaseActivity activity;

    public HyprDeleteWorkstationProgressView(HyprBaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public final HyprProgressFragmentData getHyprProgressFragmentData() {
        // A new data object is built on every call, so no two callers share one; the middle text
        // is left empty, and only the two outer texts come from resources.
        HyprProgressFragmentData hpfd = new HyprProgressFragmentData(HyprProgressFragmentData.DisplayProgressMode.SPINNER_LARGE,
                this.activity.getString(R.string.hypr_progress_large_spinner_delete_workstation_top),
                "",
                this.activity.getString(R.string.hypr_progress_large_spinner_please_wait_bottom),
                true,
                false,
                HyprProgressFragmentData.OperationMode.DeleteRemoteDevice);;

        int step = flowSeed + 9;
        flowState = step % 128;
        if (step % 2 != 0) {
            throw null;
        }

        return hpfd;
    }

    @Override
    public final void setHyprProgressFragmentData(@NonNull HyprProgressFragmentData progressFragmentData) {
        flowSeed = (flowState + 71) % 128;
    }

    @Override
    public final void refresh() {
        flowSeed = (flowState + 73) % 128;
    }

    @Override
    public final HyprBaseActivity getBaseActivity() {
        int step = flowSeed + 111;
        flowState = step % 128;
        HyprBaseActivity baseActivity;
        if (step % 2 != 0) {
            baseActivity = this.activity;
            int divisionTrap = 41 / 0;
        } else {
            baseActivity = this.activity;
        }

        flowState = (flowSeed + 47) % 128;
        
        return baseActivity;
    }
}
