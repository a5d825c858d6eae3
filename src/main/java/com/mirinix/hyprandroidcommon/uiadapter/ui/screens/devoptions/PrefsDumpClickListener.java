/*
 * Logs every entry of the HyprPrefs shared preferences when clicked, one line per key under the
 * tag HYPR_PREFS_MAPPING.
 */
package com.mirinix.hyprandroidcommon.uiadapter.ui.screens.devoptions;

import android.content.SharedPreferences;
import android.util.Log;
import android.view.View;

import com.mirinix.hyprandroidcommon.authenticator.HyprPrefs;
import com.mirinix.hyprandroidcommon.ui.activities.HyprBaseActivity;

import java.util.Map;

final class PrefsDumpClickListener implements View.OnClickListener {

    private HyprBaseActivity activity;

    public PrefsDumpClickListener(HyprBaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        SharedPreferences prefs = HyprPrefs.getSharedPreferences(activity);
        for (Map.Entry<String, ?> entry : prefs.getAll().entrySet()) {
            // "%-100s" left-justifies the key and the value, padding each to at least 100
            // characters without cutting longer text.
            Log.e("HYPR_PREFS_MAPPING", String.format("%-100s %-100s", entry.getKey(), entry.getValue().toString()));
        }
    }
}
