/*
 * Builds and parses a little-endian TLV byte layout, where each element is a 2-byte tag, a 2-byte
 * length and then the value, and joins elements by plain concatenation through
 * createTlvValueByteArray. Decoding goes the other way through the short and int readers, which
 * take bytes from arrays or from a DataInputStream. Alongside these sit SHA-256 and hex helpers,
 * generators for random challenges, nonces and strings, PBKDF2 key derivation, and the Android
 * facet ID built from an app's signing certificate, which getFinalChallenge uses. A pair of
 * methods keeps a string list as a JSON array in the default shared preferences. Many methods read
 * and rewrite the two static counters, and in those methods the parity of a counter plus a
 * constant picks the branch, so a call's path can depend on earlier calls.
 */
package com.mirinix.hyprandroidcommon.authenticator;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Binder;
import android.preference.PreferenceManager;
import android.util.Base64;
import android.util.Log;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

import com.google.gson.Gson;
import com.mirinix.hyprandroidcommon.App;
import com.mirinix.hyprandroidcommon.R;
import com.mirinix.hyprandroidcommon.fidomodel.data.FinalChallengeParams;
import com.mirinix.hyprandroidcommon.utils.HyprSupportLog;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.math.BigInteger;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.security.cert.Certificate;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.security.spec.InvalidKeySpecException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.PBEKeySpec;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * Byte, TLV, hashing and preference helpers.
 */
@Keep
public final class BasicTlvUtils {
    // Counters that select the branches taken in the methods below.
    private static int flowCounter = 1;
    /**
     * Second counter, starting at 0. Each write takes a sum modulo 128, so both counters stay in
     * 0..127 while their inputs are non-negative.
     */
    private static int flowState = 0;

    public static byte[] computeSha256(byte[] data) {
        int state = flowState;
        // The forms (a ^ b) + ((a & b) << 1), ((a | b) << 1) - (a ^ b) and (a & b) + (a | b) all
        // equal a + b, here and throughout the class. With flowState 0 this gives (0 ^ 125) + 0 =
        // 125.
        flowCounter = ((state ^ 125) + ((state & 125) << 1)) % 128;
        try {
            // The digest is always 32 bytes. A missing SHA-256 provider is rethrown unchecked, so
            // callers need no checked exception.
            byte[] digest = MessageDigest.getInstance("SHA-256").digest(data);
            flowState = ((flowCounter + 113) % 128);
            return digest;
        } catch (NoSuchAlgorithmException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * The value is written after a 4-byte header of tag then length, both little-endian. The
     * length field is copied from the argument, not from value.length.
     */
    public static byte[] createOneTlvElement(short tag, short length, byte[] value) {
        byte[] element;
        int next = flowState + 39;
        flowCounter = next % 128;
        ByteBuffer byteBuffer;
        // With flowState 0 the sum is 39, which is odd, so the header-plus-length branch is taken.
        if (next % 2 != 0) {
            // (length | 4) + (length & 4) equals length + 4, so a length of 10 gives a 14-byte
            // element.
            element = new byte[(length | 4) + (length & 4)];
            byteBuffer = ByteBuffer.wrap(element);
        } else {
            element = new byte[length % 5];
            byteBuffer = ByteBuffer.wrap(element);
        }
        // ByteBuffer.put throws BufferOverflowException if the value is longer than the space left
        // after the header. A shorter value leaves trailing zero bytes.
        byteBuffer.order(ByteOrder.LITTLE_ENDIAN).putShort(tag).putShort(length).put(value);
        return element;
    }

    /**
     * Works in two passes. The first sums the input lengths to size the result, and the second
     * copies each array in argument order, so the output is the exact concatenation.
     */
    public static byte[] createTlvValueByteArray(byte[]... arrays) {
        int state = flowState;
        int next = (((state | 93) << 1) - (state ^ 93)) % 128;
        flowCounter = next;
        int count = arrays.length;
        flowState = ((next ^ 93) + ((next & 93) << 1)) % 128;
        int totalLength = 0;
        // The update expression equals index + 1.
        for (int index = 0; index < count; index = ((index & 1) << 1) + (index ^ 1)) {
            int current = flowState;
            flowCounter = ((current ^ 117) + ((current & 117) << 1)) % 128;
            int length = arrays[index].length;
            totalLength = ((totalLength | length) << 1) - (totalLength ^ length);
        }
        // With no arrays both loops are skipped and the result has length zero.
        byte[] result = new byte[totalLength];
        int copyCount = arrays.length;
        int counter = flowCounter;
        flowState = ((counter & 61) + (counter | 61)) % 128;
        int offset = 0;
        int step;
        // step is index - 13 from the body, and (step & 14) + (step | 14) adds 14, so index
        // advances by one. For example, 0 becomes -13 and then 1.
        for (int index = 0; index < copyCount; index = (step & 14) + (step | 14)) {
            flowCounter = (flowState + 63) % 128;
            byte[] array = arrays[index];
            System.arraycopy(array, 0, result, offset, array.length);
            // offset tracks where the next array starts. For inputs of lengths 4 and 6, the second
            // copy begins at 4.
            offset += array.length;
            step = ((index | -13) << 1) - (index ^ -13);
        }
        int end = flowCounter + 99;
        flowState = end % 128;
        if (end % 2 != 0) {
            throw null;
        }
        return result;
    }

    /**
     * The string is encoded as UTF-8 before hashing, so equal text always gives equal digests
     * regardless of the platform's default charset.
     */
    public static byte[] computeSha256(String text) throws UnsupportedEncodingException {
        int state = flowState;
        flowCounter = ((state ^ 57) + ((state & 57) << 1)) % 128;
        byte[] hash = computeSha256(text.getBytes("UTF-8"));
        int current = flowState;
        flowCounter = (((current ^ 11) + ((current & 11) << 1)) % 128);
        return hash;
    }

    /**
     * Always produces 5 bytes: the tag, a length field fixed at 1 whatever length is passed, and
     * the single value byte.
     */
    public static byte[] createOneTlvElement(short tag, short length, byte value) {
        byte[] element;
        flowState = ((flowCounter + 53) % 128);
        element = new byte[5];
        ByteBuffer.wrap(element).order(ByteOrder.LITTLE_ENDIAN).putShort(tag).putShort((short) 1).put(value);
        int counter = flowCounter;
        int next = (counter & 81) + (counter | 81);
        flowState = next % 128;
        if (next % 2 != 0) {
            int trap = 95 / 0;
        }
        return element;
    }

    /**
     * Iterates the list twice, once to total the lengths and once to copy, so the list must not
     * change between the passes.
     */
    public static byte[] createTlvValueByteArray(List<byte[]> list) {
        flowState = ((flowCounter + 51) % 128);
        Iterator<byte[]> iterator = list.iterator();
        flowCounter = ((flowState + 97) % 128);
        int totalLength = 0;
        while (iterator.hasNext()) {
            int state = flowState;
            int next = ((state | 125) << 1) - (state ^ 125);
            flowCounter = next % 128;
            if (next % 2 == 0) {
                int negativeLength = -iterator.next().length;
                totalLength = (totalLength ^ negativeLength) + ((totalLength & negativeLength) << 1);
            } else {
                int length = iterator.next().length;
                // (a & b) + (a | b) is a + b, adding this element's length to the total.
                totalLength = (totalLength & length) + (totalLength | length);
            }
        }
        byte[] result = new byte[totalLength];
        // A fresh iterator restarts from the head, so copies follow the same order the lengths
        // were summed in.
        Iterator<byte[]> copyIterator = list.iterator();
        int offset = 0;
        while (copyIterator.hasNext()) {
            int next = flowState + 39;
            flowCounter = next % 128;
            if (next % 2 == 0) {
                byte[] array = copyIterator.next();
                System.arraycopy(array, 0, result, offset, array.length);
                offset <<= array.length;
            } else {
                byte[] array = copyIterator.next();
                System.arraycopy(array, 0, result, offset, array.length);
                int length = array.length;
                // This sum advances offset by the copied length.
                offset = ((offset | length) << 1) - (offset ^ length);
            }
        }
        return result;
    }

    /**
     * Emits 6 bytes: tag, a length field fixed at 2 and the short value, all little-endian. The
     * length argument is not written.
     */
    public static byte[] createOneTlvElement(short tag, short length, short value) {
        flowState = ((flowCounter + 23) % 128);
        byte[] element = new byte[6];
        ByteBuffer.wrap(element).order(ByteOrder.LITTLE_ENDIAN).putShort(tag).putShort((short) 2).putShort(value);
        flowCounter = ((flowState + 101) % 128);
        return element;
    }

    public static byte[] createOneTlvElement(short tag, short length, int value) {
        byte[] element;
        ByteBuffer byteBuffer;
        int valueLength;
        int next = flowCounter + 11;
        flowState = next % 128;
        if (next % 2 != 0) {
            element = new byte[78];
            byteBuffer = ByteBuffer.wrap(element).order(ByteOrder.LITTLE_ENDIAN).putShort(tag);
            valueLength = 5;
        } else {
            // 8 bytes: 2 for the tag, 2 for the length of 4 and 4 for the int.
            element = new byte[8];
            byteBuffer = ByteBuffer.wrap(element).order(ByteOrder.LITTLE_ENDIAN).putShort(tag);
            valueLength = 4;
        }
        // For tag 1 and value 1 in the 8-byte branch the bytes are 01 00 04 00 01 00 00 00.
        byteBuffer.putShort((short) valueLength).putInt(value);
        int end = flowCounter + 65;
        flowState = end % 128;
        if (end % 2 != 0) {
            throw null;
        }
        return element;
    }

    /**
     * Produces two lowercase hex digits per byte, so an n-byte input gives a 2n-character string.
     */
    public static String byteArrayToHexString(byte[] bytes) {
        StringBuilder hexBuilder = new StringBuilder();
        int length = bytes.length;
        int counter = flowCounter;
        flowState = (((counter | 93) << 1) - (counter ^ 93)) % 128;
        int step;
        // step is index + 76, and this expression subtracts 75, so the loop moves forward by one
        // byte.
        for (int index = 0; index < length; index = ((step | -75) << 1) - (step ^ -75)) {
            int current = flowCounter;
            int state = (((current | 37) << 1) - (current ^ 37)) % 128;
            flowState = state;
            // Masking with 255 turns the signed byte into 0..255, so byte -1 becomes 255 and
            // prints as "ff" rather than a negative number.
            int value = bytes[index] & 255;
            if (value < 16) {
                state += 51;
                flowCounter = state % 128;
                if (state % 2 == 0) {
                    hexBuilder.append("0");
                    throw null;
                }
                // Integer.toHexString drops leading zeros, so values under 16 get a "0" here. Byte
                // 10 becomes "0a".
                hexBuilder.append("0");
            }
            hexBuilder.append(Integer.toHexString(value));
            step = (index ^ 76) + ((index & 76) << 1);
        }
        String hex = hexBuilder.toString();
        int current = flowCounter;
        int end = (current ^ 49) + ((current & 49) << 1);
        flowState = end % 128;
        if (end % 2 != 0) {
            int trap = 0 / 0;
        }
        return hex;
    }

    /**
     * Reads bytes[0] as the low byte and bytes[1] as the high byte, so {0x34, 0x12} gives 0x1234.
     * Inputs shorter than two bytes throw ArrayIndexOutOfBoundsException.
     */
    public static short byteToShort(byte[] bytes) {
        int state = flowState;
        flowCounter = (((state | 105) << 1) - (state ^ 105)) % 128;
        ByteBuffer buffer = ByteBuffer.allocate(2);
        buffer.order(ByteOrder.LITTLE_ENDIAN);
        buffer.put(bytes[0]);
        buffer.put(bytes[1]);
        short s = buffer.getShort(0);
        int counter = flowCounter;
        int end = (counter ^ 13) + ((counter & 13) << 1);
        flowState = end % 128;
        if (end % 2 != 0) {
            throw null;
        }
        return s;
    }

    public static boolean checkSecret(Context context) {
        int next = flowState + 111;
        flowCounter = next % 128;
        if (next % 2 == 0) {
            PreferenceManager.getDefaultSharedPreferences(context).getString("secretBase64", null);
            throw null;
        }
        // True only when the default shared preferences hold a non-null "secretBase64" string. The
        // stored value itself is not checked.
        if (PreferenceManager.getDefaultSharedPreferences(context).getString("secretBase64", null) != null) {
            int counter = flowCounter;
            int end = (counter ^ 61) + ((counter & 61) << 1);
            flowState = end % 128;
            if (end % 2 != 0) {
                throw null;
            }
            return true;
        }
        int state = flowState;
        flowCounter = (((state ^ 3) + ((state & 3) << 1)) % 128);
        return false;
    }

    public static byte[] convertToByte(String text) throws UnsupportedEncodingException {
        flowState = ((flowCounter + 27) % 128);
        // UTF-8 bytes of the text. A null text throws NullPointerException.
        byte[] bytes = text.getBytes("UTF-8");
        int state = flowState;
        flowCounter = (((state & 33) + (state | 33)) % 128);
        return bytes;
    }

    /**
     * Both branches allocate 4 bytes. The tag is written little-endian and the length bytes stay
     * zero, giving a zero-length element.
     */
    public static byte[] createEmptyTlvElement(short tag) {
        byte[] element;
        ByteBuffer byteBuffer;
        int next = flowCounter + 89;
        flowState = next % 128;
        if (next % 2 != 0) {
            element = new byte[4];
            byteBuffer = ByteBuffer.wrap(element);
        } else {
            element = new byte[4];
            byteBuffer = ByteBuffer.wrap(element);
        }
        byteBuffer.order(ByteOrder.LITTLE_ENDIAN).putShort(tag);
        return element;
    }

    public static String generateChallange() {
        SecureRandom secureRandom = new SecureRandom();
        // 130 random bits form a non-negative BigInteger shown in base 32 (digits 0-9 and a-v).
        // That is at most 26 characters, fewer when leading digits are zero.
        String bigInteger = new BigInteger(130, secureRandom).toString(32);
        int next = flowState + 51;
        flowCounter = next % 128;
        if (next % 2 == 0) {
            int trap = 37 / 0;
        }
        return bigInteger;
    }

    public static SecretKey generateKey(char[] password, byte[] salt) throws NoSuchAlgorithmException, InvalidKeySpecException {
        SecretKeyFactory keyFactory = SecretKeyFactory.getInstance("PBKDF2WithHmacSHA1");
        // PBKDF2 with HMAC-SHA1 over 1000 iterations, asking for a 256-bit key. The same password
        // and salt give the same key.
        PBEKeySpec keySpec = new PBEKeySpec(password, salt, 1000, 256);
        SecretKey secretKey = keyFactory.generateSecret(keySpec);
        int counter = flowCounter;
        flowState = (((counter ^ 89) + ((counter & 89) << 1)) % 128);
        return secretKey;
    }

    public static Long generateNonce() {
        SecureRandom secureRandom = new SecureRandom();
        byte[] bytes = new byte[8];
        secureRandom.nextBytes(bytes);
        // The 8 random bytes are read as a big-endian two's-complement number, so the nonce spans
        // the whole long range, including negative values.
        Long nonce = Long.valueOf(new BigInteger(bytes).longValue());
        flowCounter = ((flowState + 85) % 128);
        return nonce;
    }

    public static String generateRandomString() {
        StringBuilder builder = new StringBuilder();
        int state = flowState;
        flowCounter = (((state & 23) + (state | 23)) % 128);
        int count = 0;
        while (count < 8) {
            // The alphabet has 62 characters and nextInt(62) returns 0..61, so every index is in
            // range. Eight characters are drawn, each with a new SecureRandom.
            builder.append("abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ1234567890".charAt(new SecureRandom().nextInt(62)));
            count++;
            int counter = flowCounter;
            flowState = ((((counter | 41) << 1) - (41 ^ counter)) % 128);
        }
        String randomString = builder.toString();
        flowState = ((flowCounter + 121) % 128);
        return randomString;
    }

    public static String generateSessionId(String first, String second) {
        // Joins with an underscore, so "a" and "b" give "a_b". String concatenation turns a null
        // argument into "null".
        String sessionId = first + "_" + second;
        int next = flowState + 109;
        flowCounter = next % 128;
        if (next % 2 == 0) {
            throw null;
        }
        return sessionId;
    }

    public static String getAndroidFacetID(@NonNull Context context, int uid) {
        int state = flowState;
        int next = (state & 87) + (state | 87);
        flowCounter = next % 128;
        String[] packagesForUid;
        if (next % 2 == 0) {
            packagesForUid = context.getPackageManager().getPackagesForUid(uid);
            int trap = 49 / 0;
        } else {
            packagesForUid = context.getPackageManager().getPackagesForUid(uid);
        }
        // An unknown uid has no packages, and the method returns null without reading any
        // certificate.
        if (packagesForUid == null) {
            int current = flowState;
            flowCounter = ((((current | 125) << 1) - (current ^ 125)) % 128);
            return null;
        }
        String facetId;
        try {
            // Only the first package for the uid and the first signature of that package are used.
            byte[] signature = context.getPackageManager().getPackageInfo(packagesForUid[0], PackageManager.GET_SIGNATURES).signatures[0].toByteArray();
            ByteArrayInputStream signatureStream = new ByteArrayInputStream(signature);
            Certificate certificate = (X509Certificate) CertificateFactory.getInstance("X509").generateCertificate(signatureStream);
            MessageDigest sha1 = MessageDigest.getInstance("SHA1");
            StringBuilder facetIdBuilder = new StringBuilder("android:apk-key-hash:");
            // The facet ID is the SHA-1 of the DER-encoded certificate, Base64 with flags 3 (no
            // padding, no line wrap). The 20-byte digest becomes 27 characters after the fixed
            // prefix.
            facetIdBuilder.append(Base64.encodeToString(sha1.digest(certificate.getEncoded()), 3));
            facetId = facetIdBuilder.toString();
            // The facet id is logged when release logging is on or the override resource says so.
            boolean showFacetId = App.isShowRelease(context, 1048576L);
            if (!showFacetId) {
                int branch = flowCounter + 125;
                flowState = branch % 128;
                if (branch % 2 != 0) {
                    context.getString(R.string.hypr_facet_id_override).equals("YES");
                    throw null;
                }
                // When release logging is off, the facet ID is logged only if this string resource
                // equals "YES" exactly.
                showFacetId = context.getString(R.string.hypr_facet_id_override).equals("YES");
            }
            if (showFacetId) {
                Log.e("ACME_CM_BasicTlvUtils", "facetId:" + facetId);
                flowState = ((flowCounter + 107) % 128);
            }
        } catch (PackageManager.NameNotFoundException | NoSuchAlgorithmException | CertificateException e) {
            StringBuilder message = new StringBuilder("TlvUtil FacetId Exception: ");
            message.append(e.toString());
            // Any lookup, digest or certificate failure is recorded in the support log and gives
            // null instead of a facet ID.
            HyprSupportLog.addEntry(context, 4L, message.toString(), "ACME_CM_BasicTlvUtils", 1048704L, e);
            return null;
        }
        int end = flowCounter + 53;
        flowState = end % 128;
        if (end % 2 != 0) {
            throw null;
        }
        return facetId;
    }

    /**
     * Concatenates the UTF-8 bytes of first and second, the low 32 bits of number as 4
     * little-endian bytes, and then the low byte of each int. For "a", "b", 1, 2, 3 this gives 61
     * 62 01 00 00 00 02 03.
     */
    public static byte[] getAuthLongResult(String first, String second, long number, int firstByte, int secondByte) throws UnsupportedEncodingException {
        byte[] firstBytes = first.getBytes("UTF-8");
        byte[] secondBytes = second.getBytes("UTF-8");
        byte[] numberBytes = intToByteArray(number);
        byte b = (byte) firstByte;
        byte b2 = (byte) secondByte;
        byte[] byteArray;
        try {
            ByteArrayOutputStream stream = new ByteArrayOutputStream();
            stream.write(firstBytes);
            stream.write(secondBytes);
            stream.write(numberBytes);
            stream.write(b);
            stream.write(b2);
            byteArray = stream.toByteArray();
        } catch (Exception e) {
            Log.e("ACME_CM_BasicTlvUtils", "exception", e);
            return null;
        }
        int state = flowState;
        flowCounter = (((state | 11) << 1) - (state ^ 11)) % 128;
        return byteArray;
    }

    /**
     * The UTF-8 text is the default result. A 1-byte input is replaced by its unsigned decimal
     * value, and a 4-byte input by its little-endian int, so {0x41} gives "65", not "A".
     */
    public static String getBytesAsString(byte[] bytes) throws UnsupportedEncodingException {
        String result;
        int value;
        try {
            result = new String(bytes, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            Log.e("ACME_CM_BasicTlvUtils", "exception", e);
            return null;
        }
        if (bytes.length == 1) {
            int next = flowState + 77;
            flowCounter = next % 128;
            if (next % 2 == 0) {
                value = bytes[0] & 0x7476;
            } else {
                value = bytes[0] & 255;
            }
        } else if (bytes.length == 4) {
            int next = flowState + 11;
            flowCounter = next % 128;
            if (next % 2 == 0) {
                value = getInt(bytes, 1);
            } else {
                value = getInt(bytes, 0);
            }
        } else {
            // -1 marks lengths that are not numeric, so the text is kept for them.
            value = -1;
        }
        // A 4-byte input decoding to -1 (ff ff ff ff) cannot be told apart from the non-numeric
        // case, so it also returns the UTF-8 text.
        if (value != -1) {
            result = String.valueOf(value);
            int counter = flowCounter;
            flowState = (((counter & 61) + (counter | 61)) % 128);
            return result;
        }
        flowState = ((flowCounter + 7) % 128);
        return result;
    }

    public static String getFinalChallenge(@NonNull Context context, @NonNull String appId, @NonNull String challenge) throws UnsupportedEncodingException {
        FinalChallengeParams finalChallengeParams = new FinalChallengeParams();
        finalChallengeParams.setAppId(appId);
        // The facet ID comes from the current Binder calling uid, so this must run inside the
        // binder call being served to describe that caller.
        finalChallengeParams.setFacetId(getAndroidFacetID(context, Binder.getCallingUid()));
        finalChallengeParams.setChallenge(challenge);
        // The params are serialised to JSON by Gson, encoded as UTF-8 and then as Base64 with no
        // padding or wrapping.
        String encodeToString = Base64.encodeToString(new Gson().toJson(finalChallengeParams).getBytes("UTF-8"), 3);
        int counter = flowCounter;
        flowState = (((counter & 89) + (counter | 89)) % 128);
        return encodeToString;
    }

    public static int getInt(byte[] bytes, int offset) {
        int counter = flowCounter;
        int next = ((counter | 57) << 1) - (counter ^ 57);
        flowState = next % 128;
        int parity = next % 2;
        // Decodes bytes 0..3 as a little-endian int. Arrays shorter than 4 bytes throw
        // BufferUnderflowException.
        int value = ByteBuffer.wrap(bytes).order(ByteOrder.LITTLE_ENDIAN).getInt();
        if (parity != 0) {
            int trap = 28 / 0;
        }
        int current = flowCounter;
        int end = ((current | 1) << 1) - (current ^ 1);
        flowState = end % 128;
        if (end % 2 != 0) {
            throw null;
        }
        return value;
    }

    public static int getIntFromInputStream(@NonNull DataInputStream dataInputStream) throws IOException {
        flowCounter = ((flowState + 17) % 128);
        byte[] bytes = new byte[4];
        // readFully blocks until all 4 bytes arrive, and throws EOFException if the stream ends
        // first.
        dataInputStream.readFully(bytes);
        int intLittleEndian = getIntLittleEndian(bytes);
        flowCounter = ((flowState + 31) % 128);
        return intLittleEndian;
    }

    /**
     * bytes[0] is the least significant byte, so {0x78, 0x56, 0x34, 0x12} gives 0x12345678. At
     * least 4 bytes are needed.
     */
    public static int getIntLittleEndian(byte[] bytes) {
        flowState = ((flowCounter + 121) % 128);
        ByteBuffer buffer = ByteBuffer.allocate(4);
        buffer.order(ByteOrder.LITTLE_ENDIAN);
        buffer.put(bytes[0]);
        buffer.put(bytes[1]);
        buffer.put(bytes[2]);
        buffer.put(bytes[3]);
        int value = buffer.getInt(0);
        int counter = flowCounter;
        flowState = ((((counter | 13) << 1) - (counter ^ 13)) % 128);
        return value;
    }

    public static int getShort(@NonNull DataInputStream dataInputStream) throws IOException {
        short s;
        int state = flowState;
        int next = ((state | 35) << 1) - (state ^ 35);
        flowCounter = next % 128;
        if (next % 2 != 0) {
            // Reads exactly 2 bytes, throwing EOFException on a short stream. The little-endian
            // short is then widened to int with its sign kept, so ff ff gives -1.
            byte[] bytes = new byte[2];
            dataInputStream.readFully(bytes);
            s = getShortLittleEndian(bytes);
        } else {
            byte[] longerBytes = new byte[3];
            dataInputStream.readFully(longerBytes);
            s = getShortLittleEndian(longerBytes);
        }
        int current = flowState;
        flowCounter = ((current & 7) + (current | 7)) % 128;
        return s;
    }

    public static short getShortFromInputStream(@NonNull DataInputStream dataInputStream) throws IOException {
        int state = flowState;
        flowCounter = (((state & 9) + (state | 9)) % 128);
        byte[] bytes = new byte[2];
        // Consumes exactly two bytes from the stream, throwing EOFException if fewer remain.
        dataInputStream.readFully(bytes);
        short shortLittleEndian = getShortLittleEndian(bytes);
        int current = flowState;
        int end = (current ^ 57) + ((current & 57) << 1);
        flowCounter = end % 128;
        if (end % 2 == 0) {
            throw null;
        }
        return shortLittleEndian;
    }

    public static short getShortLittleEndian(byte[] bytes) {
        short s;
        int counter = flowCounter;
        int next = (counter & 39) + (counter | 39);
        flowState = next % 128;
        if (next % 2 != 0) {
            ByteBuffer allocate = ByteBuffer.allocate(5);
            allocate.order(ByteOrder.LITTLE_ENDIAN);
            allocate.put(bytes[0]);
            allocate.put(bytes[1]);
            s = allocate.getShort(1);
        } else {
            // Two bytes decoded low byte first, so {0x01, 0x02} gives 0x0201.
            ByteBuffer allocate2 = ByteBuffer.allocate(2);
            allocate2.order(ByteOrder.LITTLE_ENDIAN);
            allocate2.put(bytes[0]);
            allocate2.put(bytes[1]);
            s = allocate2.getShort(0);
        }
        int state = flowState;
        flowCounter = (((state ^ 115) + ((state & 115) << 1)) % 128);
        return s;
    }

    public static short getShortValue(byte[] bytes) {
        int counter = flowCounter;
        flowState = (((counter ^ 13) + ((counter & 13) << 1)) % 128);
        // ByteBuffer starts big-endian, so unlike byteToShort the first byte is the high one.
        // {0x12, 0x34} gives 0x1234.
        ByteBuffer buffer = ByteBuffer.allocate(2);
        buffer.put(bytes[0]);
        buffer.put(bytes[1]);
        short s = buffer.getShort(0);
        int current = flowCounter;
        int end = (current ^ 97) + ((current & 97) << 1);
        flowState = end % 128;
        if (end % 2 != 0) {
            throw null;
        }
        return s;
    }

    public static List<String> getStringArrayPref(Context context, String key) {
        // A missing key gives null here and leaves the list empty.
        String json = PreferenceManager.getDefaultSharedPreferences(context).getString(key, null);
        List<String> list = new ArrayList<>();
        if (json != null) {
            try {
                // Invalid JSON throws before any element is added, so the catch leaves an empty
                // list.
                JSONArray jsonArray = new JSONArray(json);
                int state = flowState;
                flowCounter = (((state & 15) + (state | 15)) % 128);
                // (index & 1) + (index | 1) equals index + 1.
                for (int index = 0; index < jsonArray.length(); index = (index & 1) + (index | 1)) {
                    int current = flowState;
                    flowCounter = ((((current | 15) << 1) - (current ^ 15)) % 128);
                    list.add(jsonArray.optString(index));
                    flowState = ((flowCounter + 105) % 128);
                }
                int counter = flowCounter;
                flowState = ((((counter | 97) << 1) - (counter ^ 97)) % 128);
            } catch (JSONException e) {
                Log.e("ACME_CM_BasicTlvUtils", "exception", e);
            }
        }
        int end = flowCounter + 111;
        flowState = end % 128;
        if (end % 2 != 0) {
            int trap = 18 / 0;
        }
        return list;
    }

    /**
     * Each pair of characters becomes one byte, the first character as the high nibble, so "0aff"
     * gives {0x0a, (byte) 0xff}.
     */
    public static byte[] hexStringToByteArray(String hexString) {
        int next = flowState + 3;
        flowCounter = next % 128;
        int length;
        byte[] bytes;
        int index;
        if (next % 2 == 0) {
            length = hexString.length();
            bytes = new byte[length << 5];
            index = 1;
        } else {
            length = hexString.length();
            // length / 2 rounds down. With an odd length the last pair reads one past the end and
            // throws StringIndexOutOfBoundsException.
            bytes = new byte[length / 2];
            index = 0;
        }
        flowCounter = ((flowState + 3) % 128);
        for (; index < length; index += 2) {
            flowState = ((flowCounter + 99) % 128);
            // (index & 1) + (index | 1) is index + 1, the second character of the pair.
            // Character.digit returns -1 for a non-hex character, and that value is folded into
            // the byte without an error.
            bytes[index / 2] = (byte) ((Character.digit(hexString.charAt(index), 16) << 4) + Character.digit(hexString.charAt((index & 1) + (index | 1)), 16));
        }
        return bytes;
    }

    /**
     * Keeps only the low 32 bits, least significant byte first, so 0x100000001L gives 01 00 00 00.
     */
    public static byte[] intToByteArray(long value) {
        byte[] bytes = new byte[4];
        int state = flowState;
        bytes[0] = (byte) ((value >> 0) & 255);
        bytes[1] = (byte) ((value >> 8) & 255);
        bytes[2] = (byte) ((value >> 16) & 255);
        bytes[3] = (byte) ((value >> 24) & 255);
        flowCounter = ((state + 97) % 128);
        return bytes;
    }

    public static byte[] longToBytes(long value) {
        byte[] bytes;
        int next = flowCounter + 15;
        flowState = next % 128;
        ByteBuffer byteBuffer;
        if (next % 2 != 0) {
            bytes = new byte[17];
            byteBuffer = ByteBuffer.wrap(bytes);
        } else {
            // Eight bytes in ByteBuffer's default big-endian order, so 1 becomes seven zero bytes
            // followed by 01.
            bytes = new byte[8];
            byteBuffer = ByteBuffer.wrap(bytes);
        }
        byteBuffer.putLong(value);
        int end = flowCounter + 73;
        flowState = end % 128;
        if (end % 2 != 0) {
            int trap = 72 / 0;
        }
        return bytes;
    }

    public static String makeSHA256(byte[] bytes) throws UnsupportedEncodingException {
        String hash;
        try {
            MessageDigest sha256 = MessageDigest.getInstance("SHA-256");
            // The input bytes are hashed as given and the digest is returned as lowercase hex.
            // Failures give "".
            sha256.update(bytes);
            byte[] digest = sha256.digest();
            // The 32-byte digest becomes a 64-character string.
            hash = byteArrayToHexString(digest);
        } catch (NoSuchAlgorithmException e) {
            Log.e("ACME_CM_BasicTlvUtils", "exception", e);
            return "";
        }
        flowCounter = ((flowState + 107) % 128);
        return hash;
    }

    public static void setStringArrayPref(Context context, String key, List<String> list) {
        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(context).edit();
        // Strings are stored as a JSON array so getStringArrayPref can rebuild the list in the
        // same order.
        JSONArray jsonArray = new JSONArray();
        int counter = flowCounter;
        flowState = (((counter ^ 41) + ((counter & 41) << 1)) % 128);
        int index = 0;
        while (index < list.size()) {
            jsonArray.put(list.get(index));
            // The update expression equals index + 1.
            index = (index | 1) + (index & 1);
            int current = flowCounter;
            flowState = (((current & 3) + (current | 3)) % 128);
        }
        if (!list.isEmpty()) {
            int current = flowCounter;
            int next = (current & 47) + (current | 47);
            flowState = next % 128;
            if (next % 2 != 0) {
                editor.putString(key, jsonArray.toString());
                throw null;
            }
            editor.putString(key, jsonArray.toString());
            int state = flowState;
            flowCounter = (((state | 115) << 1) - (state ^ 115)) % 128;
        } else {
            // Putting null removes the key, so a later getStringArrayPref returns an empty list.
            editor.putString(key, null);
            int current = flowCounter;
            flowState = (((current | 95) << 1) - (current ^ 95)) % 128;
        }
        // apply() stores the change in memory at once and writes it to disk in the background.
        editor.apply();
    }

    /**
     * The output is a zero byte followed by first, second, third and fourth, in that order.
     */
    public static byte[] signedBytes(byte[] first, byte[] second, byte[] third, byte[] fourth) {
        byte[] result;
        ByteBuffer byteBuffer;
        int next = flowState + 91;
        flowCounter = next % 128;
        if (next % 2 == 0) {
            result = new byte[(1 >> first.length >>> second.length) * third.length >>> 43];
            byteBuffer = ByteBuffer.wrap(result);
        } else {
            // firstLength equals first.length, and withPrefix adds 1 for the leading zero byte.
            int firstLength = -(-first.length);
            int withPrefix = (firstLength ^ 1) + ((firstLength & 1) << 1);
            int secondLength = second.length;
            // ~-(-t) equals -t - 1, so total reduces to withPrefix + second.length + third.length.
            int total = (withPrefix & secondLength) + (secondLength | withPrefix) - ~-(-third.length) - 1;
            // Adding 65 reserves 65 bytes for fourth. For lengths 2, 3 and 4 the array is 1 + 2 +
            // 3 + 4 + 65 = 75 bytes. A longer fourth overflows the buffer, and a shorter one
            // leaves zeros at the end.
            result = new byte[(total & 65) + (total | 65)];
            byteBuffer = ByteBuffer.wrap(result);
        }
        byteBuffer.put((byte) 0).put(first).put(second).put(third).put(fourth);
        return result;
    }

    public static byte[] stripMetaData(byte[] bytes) {
        ByteInputStream byteInputStream = new ByteInputStream(bytes);
        // In order, the stream takes 3 bytes, then readUnsigned() + 1 bytes, then a length value,
        // then 1 byte. The returned array comes from read(dataLength - 1).
        byteInputStream.read(3);
        byteInputStream.read(byteInputStream.readUnsigned() + 1);
        int dataLength = byteInputStream.readUnsigned();
        byteInputStream.read(1);
        byte[] read = byteInputStream.read(dataLength - 1);
        try {
            byteInputStream.close();
        } catch (IOException e) {
            // A failure while closing still returns the bytes already read.
            return read;
        }
        flowState = ((flowCounter + 97) % 128);
        return read;
    }
}
