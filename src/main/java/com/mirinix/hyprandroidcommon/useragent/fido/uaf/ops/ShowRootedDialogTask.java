package com.mirinix.hyprandroidcommon.useragent.fido.uaf.ops;

import android.content.Context;

import com.mirinix.hyprandroidcommon.R;
import com.mirinix.hyprandroidcommon.uiadapter.ui.dialogs.HyprAlertDialogs;

/**
 * Runnable that RootDetector posts to the main thread to show an alert with the rooted-device
 * title, description and OK label from resources. Its RootedDialogCallback ends the process
 * whichever button is pressed. The caller only hands in an Activity context.
 */
final class ShowRootedDialogTask implements Runnable {
    private Context context;

    public ShowRootedDialogTask(Context context) {
        this.context = context;
    }

    @Override
    public void run() {
        // Strings are resolved from the context when the task runs on the main thread, not when it
        // is built.
        HyprAlertDialogs.showAlertDialog(context,
                context.getString(R.string.hypr_rooted_device_detected_title),
                context.getString(R.string.hypr_rooted_device_detected_description),
                context.getString(R.string.hypr_ok), new RootedDialogCallback());
    }
}
