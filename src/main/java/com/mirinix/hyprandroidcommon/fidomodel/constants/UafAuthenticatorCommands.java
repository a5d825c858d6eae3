/*
 * Names short tag numbers for the key handle, app id, username, status code, assertion and other
 * fields. Every value is at most 0x3811, below the signed short limit 0x7FFF, so each can be
 * assigned to a short without a cast.
 */
package com.mirinix.hyprandroidcommon.fidomodel.constants;

public final class UafAuthenticatorCommands
{
    public static final short TAG_KEYHANDLE                      = 0x2801;
    public static final short TAG_USERVERIFY_TOKEN               = 0x2803;
    public static final short TAG_APPID                          = 0x2804;
    public static final short TAG_KEYHANDLE_ACCESS_TOKEN         = 0x2805;
    public static final short TAG_USERNAME                       = 0x2806;
    public static final short TAG_ATTESTATION_TYPE               = 0x2807;
    public static final short TAG_STATUS_CODE                    = 0x2808;
    public static final short TAG_AUTHENTICATOR_METADATA         = 0x2809;
    public static final short TAG_ASSERTION_SCHEME               = 0x280a;
    public static final short TAG_TC_DISPLAY_PNG_CHARACTERISTICS = 0x280b;
    public static final short TAG_TC_DISPAY_CONTENT_TYPE         = 0x280c;
    public static final short TAG_AUTHENTICATOR_INDEX            = 0x280d;
    public static final short TAG_API_VERSION                    = 0x280e;
    public static final short TAG_AUTHENTICATOR_ASSERTION        = 0x280f;
    public static final short TAG_TRANSACTION_CONTENT            = 0x2810;
    public static final short TAG_SUPPORTED_EXTENSION_ID         = 0x2812;
    /**
     * Two tags use the 0x38 high byte rather than 0x28: TAG_AUTHENTICATOR_INFO and
     * TAG_USERNAME_AND_KEYHANDLE.
     */
    public static final short TAG_AUTHENTICATOR_INFO             = 0x3811;
    public static final short TAG_USERNAME_AND_KEYHANDLE         = 0x3802;
}
