package com.mirinix.hyprandroidcommon.crypto;

import androidx.annotation.Nullable;

import com.mirinix.crypto.Utilities;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/**
 * HMAC-SHA256 over UTF-8 text, as lower-case hex: keys are derived from seeds by SHA-256.
 */
public final class HMAC {

    private HMAC() {
    }

    /**
     * The key for a seed: the hex SHA-256 of the seed. Callers declare no security exception, so a
     * missing algorithm surfaces as an IllegalStateException.
     */
    public static String getHmacKeyEncoded(String seed) {
        try {
            return Utilities.bytesToHexString(SHA.sha(seed.getBytes(StandardCharsets.UTF_8), "SHA-256")).toLowerCase();
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * The hex HMAC-SHA256 of message under key. An empty key is still a key: HMAC pads it with
     * zero bytes, which is what the one zero byte given to SecretKeySpec (that refuses "") becomes.
     */
    public static String getHash(String key, String message) {
        try {
            Mac mac = Mac.getInstance("HmacSHA256");
            byte[] keyBytes = key.getBytes(StandardCharsets.UTF_8);
            mac.init(new SecretKeySpec(keyBytes.length == 0 ? new byte[1] : keyBytes, "HmacSHA256"));
            return Utilities.bytesToHexString(mac.doFinal(message.getBytes(StandardCharsets.UTF_8))).toLowerCase();
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    /** As getHash, but null when it cannot be computed (no key or no data). */
    @Nullable
    public static String getTokenHmac(@Nullable String key, @Nullable String data) {
        try {
            return key == null || key.isEmpty() || data == null ? null : getHash(key, data);
        } catch (IllegalStateException e) {
            return null;
        }
    }
}
