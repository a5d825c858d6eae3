/*
 * On click, starts HyprActionActivity with a ResetApp action and then leaves this screen. It backs
 * out through the activity and clears the back-pressed flag.
 */
package com.mirinix.hyprandroidcommon.uiadapter.ui.screens.devoptions;

import android.content.Intent;
import android.view.View;

import com.mirinix.hyprandroidcommon.ui.activities.HyprBaseActivity;
import com.mirinix.hyprandroidcommon.uiadapter.ui.activities.HyprActionActivity;
import com.mirinix.hyprandroidcommon.useragent.data.constants.HyprApiAction;
import com.mirinix.hyprandroidcommon.useragent.data.datastruct.HyprApiActionData;
import com.mirinix.hyprandroidcommon.useragent.data.fido.HyprActivityResultData;

final class ResetAppClickListener implements View.OnClickListener{

    private HyprBaseActivity activity;

    public ResetAppClickListener(HyprBaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(activity, HyprActionActivity.class);
        HyprApiActionData actionData = new HyprApiActionData(HyprApiAction.ResetApp);
        // HyprActionActivity is expected to read the action data under this exact extra key.
        intent.putExtra("INTENT_KEY_ACTION_DATA", actionData);
        // The request code comes back in the activity's onActivityResult. The back press that
        // follows runs after the start request has been made.
        activity.startActivityForResult(intent, HyprActivityResultData.HYPR_ACT_RESET_APP_REQ_CODE);
        activity.onBackPressed();
        activity.setIsBackPressed(false);
    }
}
