package com.mirinix.hyprandroidcommon.crypto;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * Encapsulates calculations using SHA
 */
public final class SHA {

    private static int branchSeed = 1;
    private static int branchCounter;

    /**
     * Computes a SHA digest.
     *
     * @param content The content to transform
     * @param shaAlgorithmIdentifier The SHA algorithm identifier
     */
    public static byte[] sha(final byte[] content, final String shaAlgorithmIdentifier)
            throws NoSuchAlgorithmException {
        branchSeed = (branchCounter + 67) % 128;
        // Throws NoSuchAlgorithmException for a name no installed provider supports. A fresh
        // instance per call means no digest state is shared between calls.
        MessageDigest messageDigest = MessageDigest.getInstance(shaAlgorithmIdentifier);
        // An empty array yields the digest of empty input, not an error.
        byte[] result = messageDigest.digest(content);
        int i = branchCounter;
        // Equals branchCounter + 89.
        branchSeed = ((i ^ 89) + ((i & 89) << 1)) % 128;
        return result;
    }
}
