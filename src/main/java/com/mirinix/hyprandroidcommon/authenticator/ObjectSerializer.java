/*
 * Converts Serializable objects to strings of letters and back. serialize runs standard Java
 * object serialization and writes each resulting byte as two letters from 'a' to 'p'. deserialize
 * turns the letter pairs back into bytes and reads one object from them with ObjectInputStream.
 * deserializeListAppRegistrations decodes the letters the same way but hands the bytes to
 * HyprCustomDeserializer instead. Null input, empty input and failures give "" or null to the
 * caller instead of an exception.
 */
package com.mirinix.hyprandroidcommon.authenticator;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.Log;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.mirinix.hyprandroidcommon.App;
import com.mirinix.hyprandroidcommon.authenticator.des.HyprCustomDeserializer;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

/**
 * Simple class for the string serialization / deserialization.
 */
@SuppressLint("LongLogTag")
@Keep
public final class ObjectSerializer {

    /* Encodes each byte as two letters 'a'..'p', high nibble first */
    private static String toHex(byte[] buf) {
        StringBuilder result = new StringBuilder();
        
        for (int i = 0; i < buf.length; i++) {

            // The byte is masked with 0xFF because Java bytes are signed. Example: 0xC3 (-61)
            // gives high nibble 12, so 'm', and low nibble 3, so 'd', which makes "md". Without
            // the mask, -61 >> 4 is -4, and the letter would fall below 'a'.
            result.append((char) (((buf[i] & 0xFF) >> 4) + 'a'));
            result.append((char) ((buf[i] & 0x0F) + 'a'));
        }

        return result.toString();
    }

    /* Decodes the letter pairs written by toHex */
    private static byte[] toBytes(@NonNull Context ctx, @NonNull String hex) {
        byte[] result;

            // An odd-length string still gets a floor-sized array. The loop then reads charAt(i +
            // 1) past the end on the last pair and throws, which the public callers catch.
            result = new byte[hex.length() / 2];

        for (int i = 0; i < hex.length(); i += 2) {

                // Reverses toHex. For "md", ('m' - 'a') << 4 is 192, which casts to byte -64.
                // Adding 'd' - 'a' = 3 gives -61, which is 0xC3 again.
                result[i / 2] = (byte) ((hex.charAt(i) - 'a') << 4);
                result[i / 2] += (byte) (hex.charAt(i + 1) - 'a');

        }

        if (App.isShowDebug(ctx, -1)) {
            BasicTlvUtils.byteArrayToHexString(result);
        }
        return result;
    }

    public static String serialize(@NonNull Context ctx, @Nullable Serializable serializable) {
        String result;

        if (serializable != null) {
            try {
                ByteArrayOutputStream ao = new ByteArrayOutputStream();
                ObjectOutputStream oos = new ObjectOutputStream(ao);
                oos.writeObject(serializable);
                // Closing flushes the block-data buffer of ObjectOutputStream. Without it,
                // toByteArray could miss the end of the stream.
                oos.close();

                byte[] tmp = ao.toByteArray();

                    result = toHex(tmp);

            } catch (Exception e) {
                if (App.isShowDebug(ctx, -1)) {
                    Log.e("SAMPLE_CM_ObjectSerializer", "serialize exception:" + e.toString());
                }
                // Any failure, such as a field that cannot be serialized, returns "". This is the
                // same value a null input gives.
                result = "";
            }

        } else {
            result = "";
        }

        return result;
    }

    @Nullable
    public static Object deserialize(@NonNull Context ctx, @Nullable String bytes) {
        Object result;

        // A null or empty string returns null without decoding. Only strings made by toHex decode
        // correctly.
        if ((null != bytes) && (bytes.length() != 0)) {
            try {
                ByteArrayInputStream bi;

                bi = new ByteArrayInputStream(toBytes(ctx, bytes));

                ObjectInputStream iois = new ObjectInputStream(bi);
                // Reads exactly one object, and callers must cast it. A decoding or class error is
                // always logged, whatever the debug setting.
                result = iois.readObject();
            } catch (Exception e) {
                Log.e("SAMPLE_CM_ObjectSerializer", "deserialize", e);
                result = null;
            }

        } else {
            result = null;
        }

        return result;
    }

    @Nullable
    public static Object deserializeListAppRegistrations(@NonNull Context ctx, @Nullable String bytes) {
        Object result;

        if (null == bytes) {
            return null;
        }
        
        if ((null != bytes) && (bytes.length() != 0)) {
            try {

                App.isShowDebug(ctx, -1);

                // The bytes come from the same letter decoding as deserialize, but they are parsed
                // by HyprCustomDeserializer rather than by Java deserialization.
                result = new HyprCustomDeserializer().deserializeListAppRegistrations(ctx,
                        toBytes(ctx, bytes));

            } catch (Exception e) {
                // Unlike deserialize, this method logs the failure only in debug mode.
                result = null;

                if (App.isShowDebug(ctx, -1)) {
                    Log.e("SAMPLE_CM_ObjectSerializer", "deserializeListAppRegistrations exception:" +
                            e.toString());
                }
            }

        } else {
            result = null;
        }

        return result;
    }
}
