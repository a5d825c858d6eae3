/*
 * Passes the activity to HyprSupportLog.printLogsToAdb when clicked. The activity is stored only
 * for that call.
 */
package com.mirinix.hyprandroidcommon.uiadapter.ui.screens.devoptions;

import android.view.View;

import com.mirinix.hyprandroidcommon.ui.activities.HyprBaseActivity;
import com.mirinix.hyprandroidcommon.utils.HyprSupportLog;

final class SupportLogToAdbClickListener implements View.OnClickListener {

    private HyprBaseActivity activity;

    public SupportLogToAdbClickListener(HyprBaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        HyprSupportLog.printLogsToAdb(activity);
    }
}
