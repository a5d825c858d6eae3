/*
 * Handles the confirm action of the accept-transaction screen. onOk first records a
 * FINISH_UI_PIN_CONF timestamp against the parent activity, tagged with this presenter's log tag.
 * It then asks that activity, through IxroZaActivityInterface, to create the verify fragment, so
 * confirming moves the flow on to verification.
 */
package com.mirinix.hyprandroidpinframework.ui.screens.accepttransaction;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

import com.mirinix.hyprandroidcommon.ui.activities.HyprBaseActivity;
import com.mirinix.hyprandroidcommon.uiadapter.ui.screens.HyprBaseScreenView;
import com.mirinix.hyprandroidcommon.uiadapter.ui.screens.accepttransaction.HyprAcceptTransactionPresenter;
import com.mirinix.hyprandroidcommon.utils.perf.HyprPerf;
import com.mirinix.hyprandroidcommon.utils.perf.HyprTimestampType;
import com.mirinix.hyprandroidpinframework.ui.activities.IxroZaActivityInterface;

@Keep
class AcceptTransactionPresenter extends HyprAcceptTransactionPresenter {

    private final String logTag;
    private static int counter = 1;
    private static int lastValue;

    public AcceptTransactionPresenter(@NonNull HyprBaseScreenView baseView) {
        super(baseView);
        // Built once per presenter as "HYPR_PI_" plus the runtime simple class name.
        this.logTag = new StringBuilder("HYPR_PI").append("_").append(this.getClass().getSimpleName()).toString();
    }

    @Override
    public void onOk(@NonNull HyprBaseActivity parent) {
        // The expression equals lastValue + 73, reduced mod 128. With lastValue 0, counter becomes
        // 73.
        counter = (((lastValue | 73) << 1) - (lastValue ^ 73)) % 128;
        if (!(counter % 2 == 0)) {
            // The finish timestamp is recorded before the switch. The parent must implement
            // IxroZaActivityInterface, or the cast throws ClassCastException.
            HyprPerf.getInstance().addTimestamp(parent, HyprTimestampType.FINISH_UI_PIN_CONF, null, logTag, "Finished UI Conf", "");
            ((IxroZaActivityInterface) parent).createVerifyFragment();
        } else {
            // Same order as the other branch: timestamp first, then the switch to the verify
            // fragment through the same cast.
            HyprPerf.getInstance().addTimestamp(parent, HyprTimestampType.FINISH_UI_PIN_CONF, null, logTag, "Finished UI Conf", "");
            ((IxroZaActivityInterface) parent).createVerifyFragment();
            Object[] objArr = null;
            int length = objArr.length;
        }
    }
}
