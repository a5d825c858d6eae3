/*
 * Gathers FIDO UAF registry values as compile-time constants: bit flags for user verification, key
 * and matcher protection, attachment hints, authenticator types and transaction confirmation
 * display, plus enumerated algorithm codes, TLV tags and two strings. The flag groups are meant to
 * be combined with bitwise OR and tested with AND, while the algorithm codes and tags are single
 * values compared by equality.
 */
package com.mirinix.hyprandroidcommon.fidomodel.constants;

import androidx.annotation.Keep;

@Keep
public final class UafRegistryOfPredefinedValues {

    /**
     * Indicates the method of user verification
     *
     * Constants
     */
    public static final int USER_VERIFY_PRESENCE = 0x00000001;
    /**
     * Each verification method owns one bit, so a combined value can be built and taken apart with
     * masks; for example FINGERPRINT | PASSCODE gives 0x06, and (0x06 & USER_VERIFY_FINGERPRINT)
     * != 0 holds.
     */
    public static final int USER_VERIFY_FINGERPRINT = 0x00000002;
    public static final int USER_VERIFY_PASSCODE = 0x00000004;
    public static final int USER_VERIFY_VOICEPRINT = 0x00000008;
    public static final int USER_VERIFY_FACEPRINT = 0x00000010;
    public static final int USER_VERIFY_LOCATION = 0x00000020;
    public static final int USER_VERIFY_EYEPRINT = 0x00000040;
    public static final int USER_VERIFY_PATTERN = 0x00000080;
    public static final int USER_VERIFY_HANDPRINT = 0x00000100;
    public static final int USER_VERIFY_NONE = 0x00000200;
    public static final int USER_VERIFY_ALL = 0x00000400;


    /**
     * Indicates the key protection type
     *
     * Constants
     */
    public static final short KEY_PROTECTION_SOFTWARE = 0x0001;
    /**
     * Key protection values are shorts, each a distinct bit, so several can be set in one field.
     */
    public static final short KEY_PROTECTION_HARDWARE = 0x0002;
    public static final short KEY_PROTECTION_TEE = 0x0004;
    public static final short KEY_PROTECTION_SECURE_ELEMENT = 0x0008;
    public static final short KEY_PROTECTION_REMOTE_HANDLE = 0x0010;


    /**
     * Indicates supported matcher protection types
     *
     * Constants
     */
    public static final int MATCHER_PROTECTION_SOFTWARE = 0x0001;
    /**
     * Matcher protection flags are ints, unlike the short key protection flags, so mixing the two
     * groups in one expression widens the shorts to int.
     */
    public static final int MATCHER_PROTECTION_TEE = 0x0002;
    public static final int MATCHER_PROTECTION_ON_CHIP = 0x0004;


    /**
     * Attachment hints are nine single-bit flags from 0x0001 to 0x0100, so any combination fits in
     * the low nine bits of an int.
     */
    public static final int ATTACHMENT_HINT_INTERNAL = 0x0001;
    public static final int ATTACHMENT_HINT_EXTERNAL = 0x0002;
    public static final int ATTACHMENT_HINT_WIRED = 0x0004;
    public static final int ATTACHMENT_HINT_WIRELESS = 0x0008;
    public static final int ATTACHMENT_HINT_NFC = 0x0010;
    public static final int ATTACHMENT_HINT_BLUETOOTH = 0x0020;
    public static final int ATTACHMENT_HINT_NETWORK = 0x0040;
    public static final int ATTACHMENT_HINT_READY = 0x0080;
    public static final int ATTACHMENT_HINT_DIRECT = 0x0100;


    /**
     * These flags are not declared in bit order: AT_LEAST_ONE_ENROLLED is 0x0040 and
     * TAG_APPID_PASSED is 0x0020, so go by the value, not the position, when building or testing a
     * mask.
     */
    public static final short UAF_AUTH_TYPE_SECOND_FACTOR = 0x0001;
    public static final short UAF_AUTH_TYPE_ROAMING = 0x0002;
    public static final short UAF_AUTH_TYPE_KEYHANDLES_STORED_IN_AUTH = 0x0004;
    public static final short UAF_AUTH_TYPE_AUTH_UI_ENROLL_SIGN = 0x0008;
    public static final short UAF_AUTH_TYPE_AUTH_UI_SETTINGS = 0x0010;
    public static final short UAF_AUTH_TYPE_AT_LEAST_ONE_ENROLLED = 0x0040;
    public static final short UAF_AUTH_TYPE_TAG_APPID_PASSED = 0x0020;


    /**
     * AUTHENTICATION ALGORITHM CONSTANTS
     */
    public static final short UAF_ALG_SIGN_SECP256R1_EDCSA_SHA256_RAW = 0x0001;
    /**
     * Signature algorithm codes run from 0x0001 to 0x0006 as plain numbers, not bits, so they must
     * be compared with ==; masking would confuse, say, 0x0003 with 0x0001.
     */
    public static final short UAF_ALG_SIGN_SECP256R1_EDCSA_SHA256_DER = 0x0002;
    public static final short UAF_ALG_SIGN_RSASSA_PSS_SHA256_RAW = 0x0003;
    public static final short UAF_ALG_SIGN_RSASSA_PSS_SHA256_DER = 0x0004;
    public static final short UAF_ALG_SIGN_SECP256K1_EDCSA_SHA256_RAW = 0x0005;
    public static final short UAF_ALG_SIGN_SECP256K1_EDCSA_SHA256_DER = 0x0006;


    /**
     * KEY ALGORITHM CONSTANTS
     */
    public static final short UAF_ALG_KEY_ECC_X962_RAW = 0x0100;
    /**
     * Key algorithm codes start at 0x0100, which keeps them apart from the signature algorithm
     * codes above.
     */
    public static final short UAF_ALG_KEY_ECC_X962_DER = 0x0101;
    public static final short UAF_ALG_KEY_RSA_2048_PSS_RAW = 0x0102;
    public static final short UAF_ALG_KEY_RSA_2048_PSS_DER = 0x0103;


    /**
     * Every tag stays below 0x7FFF, so each fits a signed short without a cast, and a tag read
     * from two bytes into an int still equals these constants because none sets the top bit.
     */
    public static final short TAG_UAFV1_REG_ASSERTION = 0x3E01;
    public static final short TAG_UAFV1_AUTH_ASSERTION = 0x3E02;
    public static final short TAG_UAFV1_KRD = 0x3E03;
    public static final short TAG_UAFV1_SIGNED_DATA = 0x3E04;
    public static final short TAG_ATTESTATION_BASIC_FULL = 0x3E07;
    public static final short TAG_ATTESTATION_BASIC_SURROGATE = 0x3E08;
    public static final short TAG_KEYID = 0x2E09;
    public static final short TAG_FINAL_CHALLENGE = 0x2E0A;
    public static final short TAG_AAID = 0x2E0B;
    public static final short TAG_SIGNATURE = 0x2E06;
    public static final short TAG_ATTESTATION_CERT = 0x2E05;
    public static final short TAG_EXTENSION = 0x3E11;
    public static final short TAG_PUB_KEY = 0x2E0C;
    public static final short TAG_COUNTERS = 0x2E0D;
    public static final short TAG_ASSERTION_INFO = 0x2E0E;
    public static final short TAG_AUTHENTICATOR_NONCE = 0x2E0F;
    public static final short TAG_TRANSACTION_CONTENT_HASH = 0x2E10;
    public static final short TAG_EXTENSION_ID = 0x2E13;
    public static final short TAG_EXTENSION_DATA = 0x2E14;
    public static final String ASSERTION_SCHEME = "UAFV1TLV";

    /**
     * Holds a charset name rather than a Charset object, so it suits APIs such as
     * String.getBytes(String) that take the name.
     */
    public static final String FIDO_CHAR_SET = "UTF-8";


    /**
     * Transaction Confirmation Constants
     */
    public static final short TRANSACTION_CONFIRMATION_DISPLAY_ANY = 0x0001;
    /**
     * Display types are single-bit flags from 0x0001 to 0x0010, combined like the protection
     * groups.
     */
    public static final short TRANSACTION_CONFIRMATION_DISPLAY_PRIVILAGED_SOFTWARE = 0x0002;
    public static final short TRANSACTION_CONFIRMATION_DISPLAY_TEE = 0x0004;
    public static final short TRANSACTION_CONFIRMATION_DISPLAY_HARDWARE = 0x0008;
    public static final short TRANSACTION_CONFIRMATION_DISPLAY_REMOTE = 0x0010;
}
