/*
 * Keeps keys in two places. EC key pairs are made inside the Android key store, where their
 * private keys stay and are fetched by alias for signing and ECDH. Symmetric keys are written as
 * raw bytes to ADPContext.Storage. performEcdh joins the two: it agrees a secret with a key-store
 * private key, expands it with hkdf and stores AES and HMAC keys, which getSecretKey reads back
 * later. Each key-store access opens the store afresh through keyStore().
 */
package com.mirinix.crypto;

import android.security.keystore.KeyGenParameterSpec;
import android.security.keystore.KeyProperties;

import java.io.FileNotFoundException;
import java.security.KeyFactory;
import java.security.KeyPairGenerator;
import java.security.KeyStore;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.Signature;
import java.security.cert.Certificate;
import java.security.spec.ECGenParameterSpec;
import java.security.spec.X509EncodedKeySpec;
import java.util.Arrays;

import javax.crypto.KeyAgreement;
import javax.crypto.Mac;
import javax.crypto.SecretKey;
import javax.crypto.spec.SecretKeySpec;

/**
 * Key work for AndroidDeviceProtection: EC key pairs live in the "AndroidKeyStore"; the AES and
 * HMAC keys that ECDH derives (HKDF with HMAC-SHA256) are kept in the storage under their aliases.
 */
final class KeyManager
{
    private static final String KEYSTORE = "AndroidKeyStore";
    /**
     * The suffix is added to every symmetric key alias in storage, so "x" is kept as "x_key".
     */
    private static final String KEY_SUFFIX = "_key";

    private final ADPContext.Storage storage;

    KeyManager(ADPContext.Storage storage)
    {
        this.storage = storage;
    }

    KeyStore keyStore() throws Exception
    {
        final KeyStore keyStore = KeyStore.getInstance(KEYSTORE);
        // The Android key store has to be loaded, with a null parameter, before it can be queried.
        // DeviceInitializer calls this method to check that it opens.
        keyStore.load(null);
        return keyStore;
    }

    PublicKey generateKeyPair(String alias, String curveName, ParamSpecEC.KeyUsage keyUsage) throws Exception
    {
        // Only KEY_AGREEMENT keys get the agree purpose. Any other usage, null included, gets sign
        // and verify.
        final int purposes = keyUsage == ParamSpecEC.KeyUsage.KEY_AGREEMENT ? KeyProperties.PURPOSE_AGREE_KEY
                : KeyProperties.PURPOSE_SIGN | KeyProperties.PURPOSE_VERIFY;
        final KeyPairGenerator generator = KeyPairGenerator.getInstance(KeyProperties.KEY_ALGORITHM_EC, KEYSTORE);

        generator.initialize(new KeyGenParameterSpec.Builder(alias, purposes)
                .setAlgorithmParameterSpec(new ECGenParameterSpec(curveName))
                .setDigests(KeyProperties.DIGEST_SHA256, KeyProperties.DIGEST_NONE)
                .build());

        // The private key stays in the key store under the alias, and only the public half is
        // returned.
        return generator.generateKeyPair().getPublic();
    }

    PublicKey getPublicKey(String alias) throws Exception
    {
        // The public key is read from the key's certificate. An unknown alias raises
        // FileNotFoundException.
        final Certificate certificate = keyStore().getCertificate(alias);

        if(certificate == null)
        {
            throw new FileNotFoundException(alias);
        }

        return certificate.getPublicKey();
    }

    private PrivateKey getPrivateKey(String alias) throws Exception
    {
        final PrivateKey privateKey = (PrivateKey)keyStore().getKey(alias, null);

        if(privateKey == null)
        {
            throw new FileNotFoundException(alias);
        }

        return privateKey;
    }

    byte[] sign(String alias, byte[] digest, String hashAlgorithm) throws Exception
    {
        // The given bytes are hashed with hashAlgorithm as part of signing. For example, "SHA256"
        // from ADPInternalNames gives "SHA256withECDSA".
        final Signature signature = Signature.getInstance(hashAlgorithm + "withECDSA");

        signature.initSign(getPrivateKey(alias));
        signature.update(digest);

        return signature.sign();
    }

    SecretKey getSecretKey(String alias) throws Exception
    {
        // Checking first gives a missing key ItemNotFoundException instead of the
        // FileNotFoundException that retrieve would throw.
        if(!storage.exists(alias + KEY_SUFFIX))
        {
            throw new ItemNotFoundException(KeyManager.class.getSimpleName() + " " + alias);
        }

        final byte[] key = storage.retrieve(alias + KEY_SUFFIX);

        return new SecretKeySpec(key, "AES");
    }

    /**
     * Agrees a secret between the key pair under storageAlias and the peer's X.509-encoded public
     * key, expands it with HKDF (salt and info may be null) into an AES key and an HMAC key kept
     * under their aliases, and returns a further 32 derived bytes.
     */
    byte[] performEcdh(String storageAlias, byte[] publicKey, String ecCurveName, byte[] salt, byte[] info, String aesKeyAlias, String hmacKeyAlias) throws Exception
    {
        // The peer key must be X.509 SubjectPublicKeyInfo bytes. Other encodings fail here with an
        // exception.
        final PublicKey peer = KeyFactory.getInstance("EC").generatePublic(new X509EncodedKeySpec(publicKey));
        final KeyAgreement agreement = KeyAgreement.getInstance("ECDH");

        agreement.init(getPrivateKey(storageAlias));
        agreement.doPhase(peer, true);

        // 96 bytes are derived from the shared secret and split into three 32-byte parts.
        final byte[] okm = hkdf(agreement.generateSecret(), salt, info, 96);

        // Bytes 0 to 31 become the AES key and bytes 32 to 63 the HMAC key. Both are stored with
        // the key suffix.
        storage.store(aesKeyAlias + KEY_SUFFIX, Arrays.copyOfRange(okm, 0, 32));
        storage.store(hmacKeyAlias + KEY_SUFFIX, Arrays.copyOfRange(okm, 32, 64));

        // Bytes 64 to 95 are returned to the caller and not stored.
        return Arrays.copyOfRange(okm, 64, 96);
    }

    private static byte[] hkdf(byte[] ikm, byte[] salt, byte[] info, int length) throws Exception
    {
        final Mac mac = Mac.getInstance("HmacSHA256");

        // A null or empty salt is replaced by 32 zero bytes, because SecretKeySpec rejects an
        // empty key.
        mac.init(new SecretKeySpec(salt == null || salt.length == 0 ? new byte[32] : salt, "HmacSHA256"));

        // The extract step's result, prk, keys the expand loop below.
        final byte[] prk = mac.doFinal(ikm);
        final byte[] out = new byte[length];
        byte[] block = new byte[0];

        mac.init(new SecretKeySpec(prk, "HmacSHA256"));

        // Each block is HMAC(prk, previous block, info, counter). For a length of 96, three
        // 32-byte blocks are built with counters 1, 2 and 3.
        for(int done = 0, i = 1; done < length; i++)
        {
            mac.update(block);

            if(info != null)
            {
                mac.update(info);
            }

            // The counter is a single byte, which limits the output to 255 blocks.
            mac.update((byte)i);
            block = mac.doFinal();
            // Math.min trims the last block when length is not a multiple of 32. done may go past
            // length only on the final pass.
            System.arraycopy(block, 0, out, done, Math.min(block.length, length - done));
            done += block.length;
        }

        return out;
    }
}
