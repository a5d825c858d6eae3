/*
 * Declares the operations that callers use on aliased keys and data. Key pairs are described by a
 * ParamSpec, such as a ParamSpecEC with a curve number and usage. Other operations name the alias
 * directly. Each failure surfaces as TrustedCommandException or its subclass
 * ItemNotFoundException.
 */
package com.mirinix.crypto;

import androidx.annotation.Keep;
import androidx.annotation.Nullable;

import java.security.PublicKey;

/**
 * The trust commands: keys kept by alias (key pairs, ECDH-derived AES and HMAC keys) and plain data
 * stored under an alias.
 */
@Keep
public interface TrustCommandInterface
{
    byte[] changePKCS12Key(byte[] pkcs12Blob, String currentKeyAlias, String newKeyAlias) throws TrustedCommandException;

    byte[] decrypt(String key, CipherOptions.Mode mode, CipherOptions.Padding padding, byte[] cipherText, byte[] iv, @Nullable byte[] tag) throws TrustedCommandException;

    boolean delete(String alias) throws TrustedCommandException;

    /**
     * The parameters match KeyManager.performEcdh: the private key's alias, the peer key, the
     * curve, optional salt and info, and the two aliases for the derived keys. No value is
     * returned.
     */
    void ecdh(String storageAlias, byte[] publicKey, String ecCurveName, @Nullable byte[] salt, @Nullable byte[] info, String aesKeyAlias, String hmacKeyAlias) throws TrustedCommandException;

    byte[] encrypt(String key, CipherOptions.Mode mode, CipherOptions.Padding padding, byte[] plainText, @Nullable byte[] iv, @Nullable byte[] tag) throws TrustedCommandException;

    boolean exists(String alias) throws TrustedCommandException;

    /**
     * The ParamSpec carries the alias and what key generation needs. isValidKeyGen reports whether
     * those parts are set.
     */
    PublicKey generateKeyPair(ParamSpec paramSpec) throws TrustedCommandException;

    CertificateAttestation getAttestation(String keyAlias, byte[] challenge, CertificateAttestation.CertificateAttestationFlags flags) throws TrustedCommandException;

    PublicKey getPublicKey(ParamSpec paramSpec) throws TrustedCommandException;

    byte[] hmac(String hmacKeyAlias, String hashAlgorithm, byte[] messageBytes) throws TrustedCommandException;

    byte[] retrieve(String alias) throws TrustedCommandException;

    /**
     * The alias comes from paramSpec.
     */
    byte[] sign(ParamSpec paramSpec, byte[] digest) throws TrustedCommandException;

    boolean store(String alias, byte[] data) throws TrustedCommandException;
}
