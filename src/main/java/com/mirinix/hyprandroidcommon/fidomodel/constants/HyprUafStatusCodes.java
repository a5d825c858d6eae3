/*
 * Holds int status codes from 1200 to 1500 with no lookup method, so a code is turned into text
 * only by its caller. Each constant name embeds its own number, which lets a bare code seen in a
 * log be matched to its constant by a text search.
 */
package com.mirinix.hyprandroidcommon.fidomodel.constants;

import androidx.annotation.Keep;

@Keep
public final class HyprUafStatusCodes
{
    /**
     * The success and acceptance codes are 1200 and 1202; every other constant here is 1400 or
     * above.
     */
    public static final int HYPR_UAF_STATUS_CODE_1200_OK = 1200;
    public static final int HYPR_UAF_STATUS_CODE_1202_ACCEPTED = 1202;
    public static final int HYPR_UAF_STATUS_CODE_1400_BAD_REQUEST = 1400;
    public static final int HYPR_UAF_STATUS_CODE_1401_UNAUTHORIZED = 1401;
    public static final int HYPR_UAF_STATUS_CODE_1403_FORBIDDEN = 1403;
    public static final int HYPR_UAF_STATUS_CODE_1404_NOT_FOUND = 1404;
    public static final int HYPR_UAF_STATUS_CODE_1408_REQUEST_TIMEOUT = 1408;
    /**
     * Codes 1480 to 1498 name rejections of a specific AAID, key id, channel binding, request,
     * authenticator, key, algorithm, attestation, client capabilities or content.
     */
    public static final int HYPR_UAF_STATUS_CODE_1480_UNKNOWN_AAID = 1480;
    public static final int HYPR_UAF_STATUS_CODE_1481_UNKNOWN_KEYID = 1481;
    public static final int HYPR_UAF_STATUS_CODE_1490_CHANNEL_BINDING_REFUSED = 1490;
    public static final int HYPR_UAF_STATUS_CODE_1491_REQUEST_INVALID = 1491;
    public static final int HYPR_UAF_STATUS_CODE_1492_UNACCEPTABLE_AUTHENTICATOR = 1492;
    public static final int HYPR_UAF_STATUS_CODE_1493_REVOKED_AUTHENTICATOR = 1493;
    public static final int HYPR_UAF_STATUS_CODE_1494_UNACCEPTABLE_KEY = 1494;
    public static final int HYPR_UAF_STATUS_CODE_1495_UNACCEPTABLE_ALGORITHM = 1495;
    public static final int HYPR_UAF_STATUS_CODE_1496_UNACCEPTABLE_ATTESTATION = 1496;
    public static final int HYPR_UAF_STATUS_CODE_1497_UNACCEPTABLE_CLIENT_CAPABILITIES = 1497;
    public static final int HYPR_UAF_STATUS_CODE_1498_UNACCEPTABLE_CONTENT = 1498;
    public static final int HYPR_UAF_STATUS_CODE_1500_INTERNAL_SERVER_ERROR = 1500;
}
