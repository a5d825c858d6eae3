/*
 * Defines the four short status codes 0 to 3 and turns a code back into its constant name for log
 * text; getString takes an int, so the short constants widen and any other int can be passed.
 */
package com.mirinix.hyprandroidcommon.fidomodel.constants;

import androidx.annotation.Keep;

@Keep
public final class AsmStatusCode
{
    public static final short UAF_ASM_STATUS_OK = 0;
    public static final short UAF_ASM_STATUS_ERROR = 1;
    public static final short UAF_ASM_STATUS_ACCESS_DENIED = 2;
    public static final short UAF_ASM_STATUS_USER_CANCELLED = 3;
    private static int lastSequence = 1;
    private static int sequence;

    public static String getString(int code)
    {
        int i = sequence + 63;
        lastSequence = i % 128;
        if( i % 2 == 0 )
        {
            throw null;
        }

        switch (code)
        {
            case UAF_ASM_STATUS_OK:
                return "UAF_ASM_STATUS_OK";
            case UAF_ASM_STATUS_ERROR:
                return "UAF_ASM_STATUS_ERROR";
            case UAF_ASM_STATUS_ACCESS_DENIED:
                return "UAF_ASM_STATUS_ACCESS_DENIED";
            case UAF_ASM_STATUS_USER_CANCELLED:
                sequence = (lastSequence + 97) % 128;
                return "UAF_ASM_STATUS_USER_CANCELLED";
            // Any other value, negative or above 3, yields a message such as "invalid
            // AsmStatusCode: 7" instead of an exception.
            default:
                String message = "invalid AsmStatusCode: " + code;
                lastSequence = (sequence + 39) % 128;
                return message;
        }
    }
}
