/*
 * Wraps android.util.Base64 with fixed flags and offers character-set checks for the standard and
 * URL-safe alphabets; the encoders and decode share flag 11, so their output round-trips through
 * decode.
 */
package com.mirinix.hyprandroidcommon.utils;

import android.util.Base64;
import android.util.Log;

import androidx.annotation.Keep;

import java.util.AbstractCollection;
import java.util.ArrayList;

/**
 * The type Base 64 URL.
 *
 */
@Keep
public final class Base64url {
    public static byte[] encode(byte[] data) {
        // Flag 11 combines URL_SAFE, NO_WRAP and NO_PADDING, so '-' and '_' replace '+' and '/',
        // and the output has no line breaks or '=' padding.
        return Base64.encode(data, 11);
    }

    /**
     * Scans each character against the standard alphabet; an empty string passes, and any '='
     * padding fails the check.
     */
    public static boolean isBase64(String input) {
        final char[] base64Character = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/".toCharArray();
        final AbstractCollection<Character> base64CollectionCheck = new ArrayList<>();
        for (char base64 : base64Character) {
            base64CollectionCheck.add(base64);
        }

        final char[] characterized = input.toCharArray();
        for (final char ch : characterized) {
            if (!base64CollectionCheck.contains(ch)) {
                Log.e("Base64url", "isBase64 failed input:" + input);
                return false;
            }
        }
        return true;
    }

    /**
     * Same scan as isBase64, with '-' and '_' in place of '+' and '/'; a rejected input is written
     * to logcat.
     */
    public static boolean isBase64url(String input) {
        final char[] base64Character = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789-_".toCharArray();
        final AbstractCollection<Character> base64CollectionCheck = new ArrayList<>();
        for (char base64 : base64Character) {
            base64CollectionCheck.add(base64);
        }

        final char[] characterized = input.toCharArray();
        for (final char ch : characterized) {
            if (!base64CollectionCheck.contains(ch)) {
                Log.e("Base64url", "isBase64url failed input:" + input);
                return false;
            }
        }
        return true;
    }

    public static String encodeToString(byte[] data) {
        return Base64.encodeToString(data, 11);
    }

    public static String encodeToStringPadding(byte[] data) {
        // Flag 10 leaves out NO_PADDING, so '=' padding stays, e.g. two bytes encode to three
        // characters plus one '='.
        return Base64.encodeToString(data, 10);
    }

    public static byte[] decode(String input) {
        return Base64.decode(input, 11);
    }

    public Base64url() {
    }
}
