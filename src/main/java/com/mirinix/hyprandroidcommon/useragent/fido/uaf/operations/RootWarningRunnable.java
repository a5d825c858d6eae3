/*
 * Shows the rooted-device alert with a localized title, description and OK label, wiring its
 * buttons to RootWarningCallback so that any choice ends the app.
 */
package com.mirinix.hyprandroidcommon.useragent.fido.uaf.operations;

import android.content.Context;

import com.mirinix.hyprandroidcommon.R;
import com.mirinix.hyprandroidcommon.uiadapter.ui.dialogs.HyprAlertDialogs;

final class RootWarningRunnable implements Runnable {
    /**
     * RootDetector creates this only for an Activity context and posts it on the main looper.
     */
    private Context context;

    public RootWarningRunnable(final Context context) {
        this.context = context;
    }

    @Override
    public final void run() {
        HyprAlertDialogs.showAlertDialog(context,
                context.getString(R.string.hypr_rooted_device_detected_title),
                context.getString(R.string.hypr_rooted_device_detected_description),
                context.getString(R.string.hypr_ok),
                new RootWarningCallback());
    }
}
