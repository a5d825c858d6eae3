package com.mirinix.hyprandroidcommon.uiadapter.ui.activities;

import android.os.Bundle;

import androidx.annotation.Keep;

import com.mirinix.hyprandroidcommon.R;

/**
 * Activity used by the UI Adapter for API actions.
 */
@Keep
public final class HyprUiActionActivity extends HyprBaseUiAdapterActivity {
    // Counters of the integrity guard checks
    private static int guardNext, guardCounter = 1;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        guardCounter = (guardNext + 109) % 128;
        super.onCreate(savedInstanceState);
        // The layout is set after super.onCreate, so the action data and remote-device state are
        // in place before the views are inflated.
        setContentView(R.layout.hypr_common_activity_ui_action_activity);
        int step = guardNext + 9;
        guardCounter = step % 128;
        if (step % 2 == 0) {
            throw null;
        }
    }
}
