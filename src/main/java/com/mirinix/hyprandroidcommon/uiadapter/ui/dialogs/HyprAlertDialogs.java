/*
 * Builds and immediately shows non-cancelable AlertDialogs and reports button presses through the
 * AlertDialogCallback interface. The resource-id and short string overloads resolve their text and
 * funnel into the five-argument string version, passing "" when there is no second button. The
 * three-button overload adds its neutral and negative buttons only when their strings are
 * non-empty. The no-button overload leaves dismissal entirely to the caller.
 */
package com.mirinix.hyprandroidcommon.uiadapter.ui.dialogs;

import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;

import androidx.annotation.Keep;
import androidx.appcompat.app.AlertDialog;

@Keep
public class HyprAlertDialogs {
    /**
     * Passing "" as the negative label means this dialog gets only the positive button.
     */
    public static AlertDialog showAlertDialog(Context ctx, int titleId, int msgId, int okId, final AlertDialogCallback callback) {
        return showAlertDialog(ctx, ctx.getString(titleId), ctx.getString(msgId), ctx.getString(okId), "", callback);
    }

    /**
     * Every id is resolved with getString before delegating, so an invalid id fails here, before
     * any dialog is built.
     */
    public static AlertDialog showAlertDialog(Context ctx, int titleId, int msgId, int okId, int cancelId, final AlertDialogCallback callback) {
        return showAlertDialog(ctx, ctx.getString(titleId), ctx.getString(msgId), ctx.getString(okId), ctx.getString(cancelId), callback);
    }

    public static AlertDialog showAlertDialog(Context ctx, String title, String msg, String okText, final AlertDialogCallback callback) {
        return showAlertDialog(ctx, title, msg, okText, "", callback);
    }

    /**
     * Despite its name, okMode is the negative button's label. An empty or null value leaves the
     * dialog without a negative button.
     */
    public static AlertDialog showAlertDialog(Context ctx, String title, String msg, String okText, String okMode, final AlertDialogCallback callback) {
        AlertDialog.Builder builder = new AlertDialog.Builder(ctx);
        // With setCancelable(false), a back press or an outside touch does not close the dialog.
        // Only a button, or dismiss on the returned object, closes it.
        builder.setTitle(title)
                .setMessage(msg)
                .setCancelable(false)
                .setPositiveButton(okText, new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // A null callback is allowed. The button press still closes the dialog
                        // through AlertDialog's default behaviour, and nothing is notified.
                        if (callback != null) {
                            callback.onPositive(dialog);
                        }
                    }
                });
        if (!TextUtils.isEmpty(okMode)) {
            builder.setNegativeButton(okMode, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    if (callback != null) {
                        callback.onNegative(dialog);
                    }
                }
            });
        }
        AlertDialog dialog = builder.create();
        // The dialog is shown before it is returned, so ctx must be able to host a window, such as
        // an Activity.
        dialog.show();

        return dialog;
    }

    /**
     * Unlike the other id overload, this one hands the ids straight to the builder. It resolves
     * the neutral and cancel ids only to test them, so pointing either at an empty string hides
     * that button.
     */
    public static AlertDialog showAlertDialog(Context ctx, int titleId, int msgId, int okId, int nuetralId, int cancelId, final AlertDialogCallback callback) {
        AlertDialog.Builder builder = new AlertDialog.Builder(ctx);
        builder.setTitle(titleId)
                .setMessage(msgId)
                .setCancelable(false)
                .setPositiveButton(okId, new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (callback != null) {
                            callback.onPositive(dialog);
                        }
                    }
                });
        if (!TextUtils.isEmpty(ctx.getString(nuetralId))) {
            builder.setNeutralButton(nuetralId, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    if (callback != null) {
                        callback.onNeutral(dialog);
                    }
                }
            });
        }
        if (!TextUtils.isEmpty(ctx.getString(cancelId))) {
            builder.setNegativeButton(cancelId, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    if (callback != null) {
                        callback.onNegative(dialog);
                    }
                }
            });
        }
        AlertDialog dialog = builder.create();
        dialog.show();

        return dialog;
    }

    /**
     * This dialog has no buttons and cannot be cancelled. The caller must keep the returned dialog
     * and dismiss it when the work it reports is done.
     */
    public static AlertDialog showAlertDialog(Context ctx, String title, String msg) {
        AlertDialog.Builder builder = new AlertDialog.Builder(ctx);
        builder.setTitle(title)
                .setMessage(msg)
                .setCancelable(false);
        AlertDialog dialog = builder.create();
        dialog.show();

        return dialog;
    }

    @Keep
    public interface AlertDialogCallback {
        void onPositive(DialogInterface dialog);

        void onNegative(DialogInterface dialog);

        void onNeutral(DialogInterface dialog);
    }
}
