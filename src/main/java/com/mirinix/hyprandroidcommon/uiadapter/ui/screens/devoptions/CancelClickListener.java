/*
 * Handles a click by calling the activity's back handling and then clearing its back-pressed flag,
 * without writing any setting, so on this screen it acts as Cancel.
 */
package com.mirinix.hyprandroidcommon.uiadapter.ui.screens.devoptions;

import android.view.View;

import com.mirinix.hyprandroidcommon.ui.activities.HyprBaseActivity;

final class CancelClickListener implements View.OnClickListener{

    private HyprBaseActivity activity;

    public CancelClickListener(HyprBaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.onBackPressed();
        activity.setIsBackPressed(false);
    }
}
