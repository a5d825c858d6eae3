/*
 * Holds an attestation's signature and certificate chain exactly as passed in, with no checks or
 * copies.
 */
package com.mirinix.crypto;

import androidx.annotation.Nullable;

public class CertificateAttestation
{
    public enum CertificateAttestationFlags
    {
        CERTIFICATE_ATTESTATION_ALL,
        CERTIFICATE_ATTESTATION_SIGNATURE,
        CERTIFICATE_ATTESTATION_CHAIN,
    }

    private byte[] signature;
    private byte[][] certificateChain;

    public CertificateAttestation(final byte[] signature, final byte[][] certificateChain)
    {
        this.signature = signature;
        this.certificateChain = certificateChain;
    }

    /**
     * Either getter may return null, because the constructor accepts nulls.
     */
    @Nullable
    public byte[][] getCertificateChain()
    {
        return this.certificateChain;
    }

    @Nullable
    public byte[] getSignature()
    {
        return this.signature;
    }

}
