package com.mirinix.hyprandroidcommon.authenticator;

import androidx.annotation.NonNull;

import com.mirinix.hyprandroidcommon.useragent.data.error.HyprStatusResult;

import java.io.Serializable;

/**
 * What an authenticator's UI activity hands back (extra INTENT_KEY_AUTH_UI_RESULT): its result
 * code, the TLV status, the status result and the TLV step still to run.
 */
public class HyprAuthUiResult implements Serializable {

    /** The TLV step that runs once the UI has finished. */
    public enum TlvRunnableAction { NONE, ENROLL, DEREG }

    private final int resultCode;
    private final short tlvStatus;
    private final HyprStatusResult hyprStatusResult;
    private final TlvRunnableAction tlvRunnableAction;

    public HyprAuthUiResult(int resultCode, short tlvStatus, @NonNull HyprStatusResult hyprStatusResult,
                            TlvRunnableAction tlvRunnableAction) {
        this.resultCode = resultCode;
        this.tlvStatus = tlvStatus;
        this.hyprStatusResult = hyprStatusResult;
        this.tlvRunnableAction = tlvRunnableAction;
    }

    public int getResultCode() {
        return resultCode;
    }

    public short getTlvStatus() {
        return tlvStatus;
    }

    @NonNull
    public HyprStatusResult getHyprStatusResult() {
        return hyprStatusResult;
    }

    public TlvRunnableAction getTlvRunnableAction() {
        return tlvRunnableAction;
    }
}
