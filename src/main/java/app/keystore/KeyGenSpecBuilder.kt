/*
 * Builds the Android Keystore generation spec for a KeyRequest. The alias gets encrypt and decrypt
 * purposes. Size, validity window, certificate serial and subject come from the request, while
 * digests are fixed to SHA-256/SHA-512 and paddings to RSA PKCS#1.
 */
package app.keystore

import android.content.Context
import android.security.keystore.KeyGenParameterSpec
import android.security.keystore.KeyProperties
import java.security.spec.AlgorithmParameterSpec

class KeyGenSpecBuilder  {
    fun createParameterSpec(context : Context, request: KeyRequest) : AlgorithmParameterSpec{
        return KeyGenParameterSpec.Builder(
                request.alias,
                KeyProperties.PURPOSE_ENCRYPT or KeyProperties.PURPOSE_DECRYPT
        )
            .setKeySize(request.keySize)
            .setKeyValidityEnd(request.end.toDate())
            .setKeyValidityStart(request.start.toDate())
            .setCertificateSerialNumber(request.serialNumber)
            .setCertificateSubject(request.subject)
            .setDigests(KeyProperties.DIGEST_SHA256, KeyProperties.DIGEST_SHA512)
            .setSignaturePaddings(KeyProperties.SIGNATURE_PADDING_RSA_PKCS1)
            .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_RSA_PKCS1)
            .build()
    }

}
