/*
 * Defines short error codes 0 to 7 plus UNKNOWN, and maps an int code back to its constant name
 * for log text. Codes with no constant produce "invalid UafErrorCodes: " followed by the number
 * instead of an exception.
 */
package com.mirinix.hyprandroidcommon.fidomodel.constants;

import androidx.annotation.Keep;

@Keep
public final class UafErrorCodes
{
    public static final short NO_ERROR = 0;
    public static final short WAIT_USER_ACTION = 1;
    public static final short INSECURE_TRANSPORT = 2;
    public static final short USER_CANCELLED = 3;
    public static final short UNSUPPORTED_VERSION = 4;
    public static final short NO_SUITABLE_AUTHENTICATOR = 5;
    public static final short PROTOCOL_ERROR = 6;
    public static final short TRUSTED_FACET_ID = 7;
    /**
     * 0xFF is 255, which a signed short holds as a positive value, so getString matches it when
     * given 255; a byte -1 widened to int stays -1 and does not match.
     */
    public static final short UNKNOWN = 0xFF;
    private static int sequence = 1;
    private static int lastSequence;

    public static String getString(int code)
    {
        int i = lastSequence + 91;
        sequence = i % 128;
        if( i % 2 == 0 )
        {
            throw null;
        }

        switch (code)
        {
            case NO_ERROR:
                return "NO_ERROR";
            case WAIT_USER_ACTION:
                return "WAIT_USER_ACTION";
            case INSECURE_TRANSPORT:
                return "INSECURE_TRANSPORT";
            case USER_CANCELLED:
                return "USER_CANCELLED";
            case UNSUPPORTED_VERSION:
                int lastSequence = sequence + 11;
                UafErrorCodes.lastSequence = lastSequence % 128;
                return "UNSUPPORTED_VERSION";
            case NO_SUITABLE_AUTHENTICATOR:
                return "NO_SUITABLE_AUTHENTICATOR";
            case PROTOCOL_ERROR:
                int lastSequence2 = sequence + 93;
                UafErrorCodes.lastSequence = lastSequence2 % 128;
                return "PROTOCOL_ERROR";
            case TRUSTED_FACET_ID:
                return "TRUSTED_FACET_ID";
            case UNKNOWN:
                return "UNKNOWN";
            // Numbers 8 to 254 and all negative numbers end here, e.g. 9 gives "invalid
            // UafErrorCodes: 9".
            default:
                return "invalid UafErrorCodes: " + code;
        }
    }
}
