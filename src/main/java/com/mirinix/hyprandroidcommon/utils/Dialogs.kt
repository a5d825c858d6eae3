/*
 * Shows two push-permission alert dialogs through HyprAlertDialogs; both use the same title and
 * pass the caller's callback straight through.
 */
package com.mirinix.hyprandroidcommon.utils

import com.mirinix.hyprandroidcommon.R
import com.mirinix.hyprandroidcommon.ui.activities.HyprBaseActivity
import com.mirinix.hyprandroidcommon.uiadapter.ui.dialogs.HyprAlertDialogs

class Dialogs {

  fun showRationaleDialog(
    activity: HyprBaseActivity,
    callback: HyprAlertDialogs.AlertDialogCallback
  ) {
    // The rationale variant offers a single OK button.
    HyprAlertDialogs.showAlertDialog(
      activity,
      R.string.hypr_push_permission_rationale_title,
      R.string.hypr_push_permission_rationale,
      R.string.hypr_ok,
      callback
    )

  }

  fun showManualPermissionDialog(
    activity: HyprBaseActivity,
    callback: HyprAlertDialogs.AlertDialogCallback
  ) {
    // Passes Settings and then OK as button labels, with the message variant that mentions
    // settings.
    HyprAlertDialogs.showAlertDialog(
      activity,
      R.string.hypr_push_permission_rationale_title,
      R.string.hypr_push_permission_rationale_and_settings,
      R.string.hypr_settings,
      R.string.hypr_ok,
      callback
    )

  }
}
