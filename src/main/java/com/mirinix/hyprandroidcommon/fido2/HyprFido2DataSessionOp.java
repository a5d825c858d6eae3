package com.mirinix.hyprandroidcommon.fido2;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.mirinix.hyprandroidcommon.uiadapter.adapters.HyprMachineProfileData;
import com.mirinix.hyprandroidcommon.useragent.data.error.HyprStatusResult;

import java.io.Serializable;

/**
 * State of one FIDO2 operation: which operation runs, the user step in progress and its outcome,
 * the session credential, the chosen machine and the status found while validating. The int
 * results are the CTAP2 status codes handed back to the authenticator.
 */
@Keep
public class HyprFido2DataSessionOp implements Serializable {

    private static final long serialVersionUID = 42L;

    public enum HyprFido2Op { None, Reg, Auth, Reset }

    public enum HyprFido2OpState { None, InProgress }

    public enum HyprFido2OpType { None, Presence, Verification }

    public enum HyprFido2OpTypeState { None, Success, Fail }

    private static final int CTAP2_OK = 0x00;
    private static final int CTAP2_ERR_KEEPALIVE_CANCEL = 0x2D;
    private static final int CTAP2_ERR_OPERATION_DENIED = 0x27;
    private static final int CTAP2_ERR_USER_ACTION_TIMEOUT = 0x2F;

    @NonNull public HyprFido2Op hyprFido2Op = HyprFido2Op.None;
    @NonNull public HyprFido2OpState opState = HyprFido2OpState.None;
    @NonNull public HyprFido2OpType opType = HyprFido2OpType.None;
    @NonNull public HyprFido2OpTypeState opTypeState = HyprFido2OpTypeState.None;
    @NonNull public HyprFido2DataSessionCred sessionCred = new HyprFido2DataSessionCred();
    @Nullable public HyprMachineProfileData hyprMachineProfileDataSelected = null;
    @NonNull public HyprStatusResult hyprStatusResult = new HyprStatusResult(HyprStatusResult.StatusType.FIDO2);

    public boolean isReset() {
        return hyprFido2Op == HyprFido2Op.Reset;
    }

    /** The user confirmed. */
    public int successResult() {
        return CTAP2_OK;
    }

    /** The user refused or the credential was not valid. */
    public int failResult() {
        return CTAP2_ERR_OPERATION_DENIED;
    }

    /** No answer from the user in time. */
    public int timeoutResult() {
        return CTAP2_ERR_USER_ACTION_TIMEOUT;
    }

    /** The authenticator ended the operation while waiting for the user. */
    public int inactiveResult() {
        return CTAP2_ERR_KEEPALIVE_CANCEL;
    }
}
