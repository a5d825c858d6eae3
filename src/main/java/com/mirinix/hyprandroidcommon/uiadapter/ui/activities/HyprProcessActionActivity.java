package com.mirinix.hyprandroidcommon.uiadapter.ui.activities;

import android.os.Bundle;

import androidx.annotation.Keep;

/**
 *
 *  Process management activity, in which no UI is shown.
 */
@Keep
public final class HyprProcessActionActivity extends HyprBaseUiAdapterActivity {
    // Counters of the integrity guard checks
    private static int guardNext, guardCounter = 1;

    @Override
    public boolean isTransparentActivity() {
        int step = guardNext + 29;
        guardCounter = step % 128;
        return step % 2 != 0;
    }

    /**
     * The back press is consumed, so the process cannot be abandoned from here.
     */
    @Override
    public void onBackPressed() {
        guardNext = (guardCounter + 85) % 128;
        // disable back button for processes
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        guardNext = (guardCounter + 3) % 128;
        super.onCreate(savedInstanceState);
        // Runs after super.onCreate, so all action setup is done before touches are blocked.
        setWindowNotTouchable(); // Prevent touch actions on this transparent activity
        int step = guardNext + 91;
        guardCounter = step % 128;
        if (step % 2 == 0) {
            throw null;
        }
    }
}
