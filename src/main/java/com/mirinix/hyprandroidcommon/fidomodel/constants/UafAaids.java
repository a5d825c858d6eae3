/*
 * Names AAID strings, each four hex characters, '#', then four more hex characters, the shape
 * isValidAaid checks, and maps some of them to a family name. getAuthenticatorName uses two
 * switches: the first picks a case by String.hashCode and confirms it with equals to set an index
 * c, and the second turns c into a name. Most _FB constants share a family with their base
 * constant, while any string not tested in the first switch, including defined constants such as
 * AAID_FACE_VOICE, yields an empty string.
 */
package com.mirinix.hyprandroidcommon.fidomodel.constants;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

@Keep
public final class UafAaids
{
    public static final String AAID_PIN = "0045#0001";
    public static final String AAID_PALM = "0045#0002";
    public static final String AAID_FACE_VOICE = "0045#0003";
    public static final String AAID_FACETEC = "0045#0006";

    public static final String AAID_PIN_FB = "0045#0012";
    public static final String AAID_PALM_FB = "0045#0022";
    public static final String AAID_PIN_FOUR = "0045#0010";
    public static final String AAID_PIN_HEADLESS = "0045#0011";
    public static final String AAID_BIOMETRICPROMPT = "0045#0005";
    public static final String AAID_BIOMETRICPROMPT_FB = "0045#0052";
    public static final String AAID_SAMSUNG_TOUCH = "53EC#C101";
    public static final String AAID_SAMSUNG_EYE = "53EC#C102";
    public static final String AAID_EYE_VERIFY = "0045#0004";

    public static final String AAID_FOTONATION = "0045#0008";
    public static final String AAID_AWARE = "0045#0007";
    public static final String AAID_FACE_ONLY = "0045#0030";
    public static final String AAID_FACE_ONLY_FB = "0045#0032";
    public static final String AAID_VOICE_ONLY = "0045#0031";
    public static final String AAID_VOICE_ONLY_FB = "0045#0033";
    public static final String AAID_SILENT = "0045#0110";
    public static final String AAID_SILENT_FB = "0045#0112";
    public static final String AAID_PRESENCE = "0045#0120";
    public static final String AAID_PRESENCE_FB = "0045#0122";
    private static int sequence = 1;
    private static int lastSequence;

    public static String getAuthenticatorName(@NonNull String aaid)
    {
        // Starts at 5, the Fingerprint index, so a matched case that breaks without assigning c,
        // as AAID_BIOMETRICPROMPT_FB does, still maps to Fingerprint.
        int c = 5;
        switch (aaid.hashCode())
        {
            case 1648746179:
                if( aaid.equals(AAID_PIN) )
                {
                    sequence = (lastSequence + 23) % 128;
                    c = 0;
                    break;
                }
                // -1 marks a hash match whose text differs from the constant, and the second
                // switch turns it into an empty name.
                c = -1;
                break;
            case 1648746180:
                if( aaid.equals(AAID_PALM) )
                {
                    c = 14;
                    break;
                }
                c = -1;
                break;
            case 1648746183:
            {
                if( !aaid.equals(AAID_BIOMETRICPROMPT) )
                {
                    c = -1;
                    break;
                }
                // Either branch leaves index 4 or 5, and both give Fingerprint.
                int i = sequence + 105;
                lastSequence = i % 128;
                if( i % 2 != 0 )
                {
                    break;
                }
                c = 4;
                break;
            }
            case 1648746209:
                if( aaid.equals(AAID_PIN_FOUR) )
                {
                    lastSequence = (sequence + 13) % 128;
                    c = 1;
                    break;
                }
                c = -1;
                break;
            case 1648746210:
                if( aaid.equals(AAID_PIN_HEADLESS) )
                {
                    c = 2;
                    break;
                }
                c = -1;
                break;
            case 1648746211:
                if( aaid.equals(AAID_PIN_FB) )
                {
                    c = 3;
                    break;
                }
                c = -1;
                break;
            case 1648746242:
                if( aaid.equals(AAID_PALM_FB) )
                {
                    int i = lastSequence + 25;
                    sequence = i % 128;
                    c = i % 2 == 0 ? 62 : 15;
                    break;
                }
                c = -1;
                break;
            case 1648746271:
                if( aaid.equals(AAID_FACE_ONLY) )
                {
                    sequence = (lastSequence + 87) % 128;
                    c = 6;
                    break;
                }
                c = -1;
                break;
            case 1648746272:
                if( aaid.equals(AAID_VOICE_ONLY) )
                {
                    c = 7;
                    break;
                }
                c = -1;
                break;
            case 1648746273:
                if( aaid.equals(AAID_FACE_ONLY_FB) )
                {
                    c = 8;
                    break;
                }
                c = -1;
                break;
            case 1648746274:
                if( aaid.equals(AAID_VOICE_ONLY_FB) )
                {
                    c = 9;
                    break;
                }
                c = -1;
                break;
            case 1648746335:
                if( aaid.equals(AAID_BIOMETRICPROMPT_FB) )
                {
                    break;
                }
                c = -1;
                break;
            case 1648747170:
                if( aaid.equals(AAID_SILENT) )
                {
                    c = 10;
                    break;
                }
                c = -1;
                break;
            case 1648747172:
                if( aaid.equals(AAID_SILENT_FB) )
                {
                    c = 11;
                    break;
                }
                c = -1;
                break;
            case 1648747201:
                if( aaid.equals(AAID_PRESENCE) )
                {
                    c = 12;
                    break;
                }
                c = -1;
                break;
            case 1648747203:
                if( !aaid.equals(AAID_PRESENCE_FB) )
                {
                    c = -1;
                    break;
                }
                c = 13;
                break;
            // Strings with no matching hash case get -1 here; together with the failed equals
            // branches, this means any string other than the constants tested above ends with -1.
            default:
                c = -1;
                break;
        }

        // The indexes are grouped by family, e.g. 0 to 3 are AAID_PIN, AAID_PIN_FOUR,
        // AAID_PIN_HEADLESS and AAID_PIN_FB, which all return "Pin".
        switch (c)
        {
            case 0:
            case 1:
            case 2:
            case 3:
                return "Pin";
            case 4:
            case 5:
                return "Fingerprint";
            case 6:
            case 7:
            case 8:
            case 9:
                return "FaceVoice";
            case 10:
            case 11:
                return "Silent";
            case 12:
            case 13:
                return "Presence";
            case 14:
            case 15:
                return "Palm";
            // Any index not listed, including -1, returns an empty string rather than null, so
            // callers can test the result with isEmpty.
            default:
                return "";
        }
    }
}
