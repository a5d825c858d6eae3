/*
 * Pairs each command tag in the 0x34xx range with a response tag in the 0x36xx range.
 */
package com.mirinix.hyprandroidcommon.fidomodel.constants;

import androidx.annotation.Keep;

@Keep
public final class UafCommandTags
{
    public static final short TAG_UAFV1_GETINFO_CMD                 = 0x3401;
    public static final short TAG_UAFV1_REGISTER_CMD                = 0x3402;
    public static final short TAG_UAFV1_SIGN_CMD                    = 0x3403;
    public static final short TAG_UAFV1_DEREGISTER_CMD              = 0x3404;
    public static final short TAG_UAFV1_OPEN_SETTINGS_CMD           = 0x3406;


    /**
     * Each response tag is its command tag plus 0x200, e.g. TAG_UAFV1_REGISTER_CMD 0x3402 and its
     * response 0x3602, so one can be computed from the other.
     */
    public static final short TAG_UAFV1_GETINFO_CMD_RESPONSE        = 0x3601;
    public static final short TAG_UAFV1_REGISTER_CMD_RESPONSE       = 0x3602;
    public static final short TAG_UAFV1_SIGN_CMD_RESPONSE           = 0x3603;
    public static final short TAG_UAFV1_DEREGISTER_CMD_RESPONSE     = 0x3604;
    public static final short TAG_UAFV1_OPEN_SETTINGS_CMD_RESPONSE  = 0x3606;
}
