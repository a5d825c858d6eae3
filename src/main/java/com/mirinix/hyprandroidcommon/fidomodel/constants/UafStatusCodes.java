/*
 * Defines the ASM command status codes as short constants and turns a code into its constant name
 * for logging or messages.
 */
package com.mirinix.hyprandroidcommon.fidomodel.constants;

import androidx.annotation.Keep;

@Keep
public final class UafStatusCodes {

    public static final short UAF_CMD_STATUS_OK = 0x00;

    public static final short UAF_CMD_STATUS_ERR_UNKNOWN = 0x01;

    public static final short UAF_CMD_STATUS_ACCESS_DENIED = 0x02;

    public static final short UAF_CMD_STATUS_USER_NOT_ENROLLED = 0x03;

    public static final short UAF_CMD_STATUS_CANNOT_RENDER_TRANSACTION_CONTENT = 0x04;

    public static final short UAF_CMD_STATUS_USER_CANCELLED = 0x05;

    public static final short UAF_CMD_STATUS_CMD_NOT_SUPPORTED = 0x06;

    public static final short UAF_CMD_STATUS_ATTESTATION_NOT_SUPPORTED = 0x07;

    /**
     * Takes an int so an int status such as ASMResponse's statusCode can be passed directly; the
     * short case labels are compile-time constants and match after widening. Any other value, for
     * example -1 or 9, falls to the default and yields text like "invalid UafStatusCodes: 9".
     */
    public static String getString(int statusCode) {
        switch(statusCode) {
            case UAF_CMD_STATUS_OK: return "UAF_CMD_STATUS_OK";
            case UAF_CMD_STATUS_ERR_UNKNOWN: return "UAF_CMD_STATUS_ERR_UNKNOWN";
            case UAF_CMD_STATUS_ACCESS_DENIED: return "UAF_CMD_STATUS_ACCESS_DENIED";
            case UAF_CMD_STATUS_USER_NOT_ENROLLED: return "UAF_CMD_STATUS_USER_NOT_ENROLLED";
            case UAF_CMD_STATUS_CANNOT_RENDER_TRANSACTION_CONTENT: return "UAF_CMD_STATUS_CANNOT_RENDER_TRANSACTION_CONTENT";
            case UAF_CMD_STATUS_USER_CANCELLED: return "UAF_CMD_STATUS_USER_CANCELLED";
            case UAF_CMD_STATUS_CMD_NOT_SUPPORTED: return "UAF_CMD_STATUS_CMD_NOT_SUPPORTED";
            case UAF_CMD_STATUS_ATTESTATION_NOT_SUPPORTED: return "UAF_CMD_STATUS_ATTESTATION_NOT_SUPPORTED";
            default: return "invalid UafStatusCodes: " + statusCode;
        }
    }
}
