/*
 * Supplies the five display strings for the workstation unlock, workstation pairing and
 * transaction confirmation screens. The constructor fills each field from the app's string
 * resources. Each getter then checks the current app profile. When its negotiated RP version is 2
 * or more, the getter asks the RP config for a replacement text and stores any non-empty result in
 * the field. The getter returns that field, so a value received from the config replaces the
 * resource default for the rest of the object's life.
 */
package com.mirinix.hyprandroidcommon.uiadapter.ui.config;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

import com.mirinix.hyprandroidcommon.App;
import com.mirinix.hyprandroidcommon.R;
import com.mirinix.hyprandroidcommon.useragent.HyprSetup;

@Keep
public class HyprStringConfig {
    /**
     * The log tag uses the runtime class's simple name, so a subclass logs under its own name
     * rather than HyprStringConfig.
     */
    private final String tag = "HYPR_CM_" + getClass().getSimpleName();
    /**
     * The context is kept for the object's lifetime because every getter uses it to reach the data
     * model again on each call.
     */
    protected Context mContext;
    /**
     * These five fields start as resource defaults and act as a cache. Once a getter stores a
     * non-empty config value in one, later calls return that value even if the config later
     * supplies an empty string or throws.
     */
    private String unlockingText1;
    private String unlockingText2;
    private String pairingText;
    private String pairingTitleText;
    private String transactionText;

    public HyprStringConfig(@NonNull Context ctx) {
        this.initResources(ctx);
    }

    /**
     * Reads the resource defaults once. The title field takes the spinner's top string and the
     * pairing body takes the bottom string.
     */
    private void initResources(@NonNull Context ctx) {
        this.mContext = ctx;
        this.unlockingText1 = this.mContext.getResources().getString(R.string.hypr_progress_large_spinner_unlock_top);
        this.unlockingText2 = this.mContext.getResources().getString(R.string.hypr_progress_large_spinner_unlock_middle);
        this.pairingTitleText = this.mContext.getResources().getString(R.string.hypr_progress_large_spinner_add_workstation_top);
        this.pairingText = this.mContext.getResources().getString(R.string.hypr_progress_large_spinner_add_workstation_bottom);
        this.transactionText = this.mContext.getResources().getString(R.string.hypr_accept_transaction_desc);
    }

    public String getUnlockingWorkstationText1() {
        try {
            String _unlockingText1 = "";
            // The config is consulted only from RP version 2 upward. With version 1, for example,
            // the local stays "" and the cached field is returned unchanged. A null anywhere in
            // this call chain throws into the catch below.
            if (HyprSetup.getHyprDataModel(this.mContext).getAppProfiles().getCurAppProfile().getNegotiatedRpVersion(this.mContext) >= 2) {
                _unlockingText1 = HyprSetup.getHyprDataModel(this.mContext).getRpConfig().getUnlockingWorkstationText1();
            }
            // TextUtils.isEmpty treats null and "" alike, so a missing config value never blanks
            // the text on screen.
            if (!TextUtils.isEmpty(_unlockingText1)) {
                this.unlockingText1 = _unlockingText1;
            }
        } catch (Exception e) {
            // Failures are swallowed. They are logged only when the debug check passes, and the
            // getter falls through to return whatever the field already holds.
            if (App.isShowDebug(this.mContext, -1L)) {
                android.util.Log.e(tag, "getUnlockingWorkstationText1 exception", e);
            }
        }
        return unlockingText1;
    }

    public String getUnlockingWorkstationText2() {
        try {
            String _unlockingText2 = "";
            // Follows the same version gate, non-empty check and fallback as the first unlocking
            // getter, but for the second line of text.
            if (HyprSetup.getHyprDataModel(this.mContext).getAppProfiles().getCurAppProfile().getNegotiatedRpVersion(this.mContext) >= 2) {
                _unlockingText2 = HyprSetup.getHyprDataModel(this.mContext).getRpConfig().getUnlockingWorkstationText2();
            }
            if (!TextUtils.isEmpty(_unlockingText2)) {
                this.unlockingText2 = _unlockingText2;
            }
        } catch (Exception e) {
            if (App.isShowDebug(this.mContext, -1L)) {
                android.util.Log.e(tag, "getUnlockingWorkstationText2 exception", e);
            }
        }
        return unlockingText2;
    }

    public String getPairingWorkstationText() {
        try {
            String _pairingText = "";
            if (HyprSetup.getHyprDataModel(this.mContext).getAppProfiles().getCurAppProfile().getNegotiatedRpVersion(this.mContext) >= 2) {
                _pairingText = HyprSetup.getHyprDataModel(this.mContext).getRpConfig().getPairingWorkstationText();
            }
            if (!TextUtils.isEmpty(_pairingText)) {
                this.pairingText = _pairingText;
            }
        } catch (Exception e) {
            if (App.isShowDebug(this.mContext, -1L)) {
                android.util.Log.e(tag, "getPairingWorkstationText exception", e);
            }
        }
        return pairingText;
    }

    public String getPairingWorkstationTitleText() {
        try {
            String _pairingTitleText = "";
            // The pairing title has its own config entry, separate from the pairing body text
            // above, so the two can change independently.
            if (HyprSetup.getHyprDataModel(this.mContext).getAppProfiles().getCurAppProfile().getNegotiatedRpVersion(this.mContext) >= 2) {
                _pairingTitleText = HyprSetup.getHyprDataModel(this.mContext).getRpConfig().getPairingWorkstationTitleText();
            }
            if (!TextUtils.isEmpty(_pairingTitleText)) {
                this.pairingTitleText = _pairingTitleText;
            }
        } catch (Exception e) {
            if (App.isShowDebug(this.mContext, -1L)) {
                android.util.Log.e(tag, "getPairingWorkstationTitleText exception", e);
            }
        }
        return pairingTitleText;
    }

    public String getTransactionConfirmationText() {
        try {
            String _transactionText = "";
            // Same pattern as the getters above: on RP version 2 or later, a non-empty
            // confirmation text from the config replaces the cached resource description.
            if (HyprSetup.getHyprDataModel(this.mContext).getAppProfiles().getCurAppProfile().getNegotiatedRpVersion(this.mContext) >= 2) {
                _transactionText = HyprSetup.getHyprDataModel(this.mContext).getRpConfig().getTransactionConfirmationText();
            }
            if (!TextUtils.isEmpty(_transactionText)) {
                this.transactionText = _transactionText;
            }
        } catch (Exception e) {
            if (App.isShowDebug(this.mContext, -1L)) {
                android.util.Log.e(tag, "getTransactionConfirmationText exception", e);
            }
        }
        return transactionText;
    }
}
