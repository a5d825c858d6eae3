/*
 * Keeps a short string encrypted under a per-prefix RSA key pair in the Android KeyStore and
 * stores the ciphertext bytes in the settings preferences. setEncData derives a key-pair name from
 * the prefix and hashes it into an MD5 hex alias. It generates a fresh key pair under that alias,
 * encrypts with the public key, and saves the bytes under a second prefix-derived preferences key.
 * getEncData derives the same two names, decrypts the stored bytes with the private key and
 * decodes them as UTF-8, so it only succeeds after a setEncData for the same prefix. deleteEncData
 * removes both the preference entry and the KeyStore entry, and every failure is rethrown as a
 * HyprException with a HYPR_DB status naming the failing step.
 */
package com.mirinix.hyprandroidcommon.authenticator;

import android.content.Context;
import android.os.Build;
import android.security.keystore.KeyGenParameterSpec;
import android.security.keystore.KeyProperties;
import android.util.Log;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

import com.mirinix.hyprandroidcommon.App;
import com.mirinix.hyprandroidcommon.R;
import com.mirinix.hyprandroidcommon.exceptions.HyprException;
import com.mirinix.hyprandroidcommon.useragent.data.error.HyprStatusResult;

import java.nio.charset.StandardCharsets;
import java.security.KeyPairGenerator;
import java.security.KeyStore;
import java.security.MessageDigest;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.cert.Certificate;
import java.security.spec.MGF1ParameterSpec;

import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.spec.OAEPParameterSpec;
import javax.crypto.spec.PSource;

/**
 * Encrypts data with an RSA key pair held in the Android KeyStore and keeps the result in the
 * settings preferences.
 */
@Keep
public final class HyprDbEnc {

    /**
     * The size check runs before any KeyStore work, so an oversized value leaves the current key
     * pair and stored ciphertext untouched. The stored value is the raw RSA output, for example
     * 256 bytes for a 2048-bit key.
     */
    public final void setEncData(@NonNull final Context context, @NonNull final String keyDataPrefix,
                                 @NonNull final String encData) throws HyprException {
        // The check counts the encoded UTF-8 bytes against the RSA limit before the key pair is
        // replaced: with the default 2048-bit key and OAEP SHA-256, the plaintext may be at most
        // 256 - 2*32 - 2 = 190 bytes.
        if (encData.getBytes(StandardCharsets.UTF_8).length <= 190) {
            App.isShowDebug(context, EMPTY_USR_UID);
            final byte[] result = encryptData(context, encData, getKeyPairKeyName(keyDataPrefix));
            HyprPrefs.setSettingsParam(context, getPrefsKey(keyDataPrefix), result);
            App.isShowDebug(context, EMPTY_USR_UID);
        } else {
            // The message reports the character count, which can be below the byte count that
            // failed the check; for example, 100 Cyrillic characters are 200 UTF-8 bytes but
            // report size 100.
            final String msg = "setEncData START FAIL size dataPrefix: " + keyDataPrefix + " size: "
                    + encData.length();
            if (App.isShowDebug(context, EMPTY_USR_UID)) {
                Log.e(LOG_TAG, msg);
            }

            throw getHyprException(context, new IllegalBlockSizeException(), "setEncData");
        }
    }

    /**
     * The preference entry is removed before the KeyStore entry, so if the KeyStore deletion
     * throws, the stored ciphertext is already gone.
     */
    public final void deleteEncData(@NonNull final Context context, @NonNull final String dataPrefix)
            throws HyprException {
        App.isShowDebug(context, EMPTY_USR_UID);
        HyprPrefs.deleteSettingsParam(context, getPrefsKey(dataPrefix));
        deleteKeyStoreKey(context, getKeyPairKeyName(dataPrefix));
    }

    private static final int EMPTY_USR_UID = -1;

    private static final String LOG_TAG = "HYPR_CM_HyprDbEnc";

    @NonNull
    private static String getPrefsKey(@NonNull final String keyDataPrefix) {
        // For example, prefix "pin" gives the preferences key "pinPREFS_DATA_ENCRYPT".
        final String prefsKey = keyDataPrefix + "PREFS_DATA_ENCRYPT";
        state = (counter + 67) % 128;
        return prefsKey;
    }

    @NonNull
    private static String getKeyPairKeyName(@NonNull final String keyDataPrefix) {
        // For example, prefix "pin" gives "pinKEY_STORE_KEYPAIR_KEY". Callers pass this name
        // through keyStoreKeyHash, so the KeyStore alias is its hash, not this string itself.
        final String keyPairName = keyDataPrefix + "KEY_STORE_KEYPAIR_KEY";
        counter = (state + 73) % 128;
        return keyPairName;
    }

    /**
     * Returns the lower-case hex MD5 hash of the given prefix, used as the KeyStore alias,
     * or an empty string if hashing fails.
     */
    @NonNull
    private static String keyStoreKeyHash(@NonNull final Context context,
                                          @NonNull final String keyDataPrefix) {
        App.isShowDebug(context, EMPTY_USR_UID);
        try {
            // JCA algorithm names are case-insensitive, so "md5" resolves to the standard MD5
            // digest, which always yields 16 bytes.
            final MessageDigest messageDigest = MessageDigest.getInstance("md5");
            messageDigest.update(keyDataPrefix.getBytes());
            final byte[] hashBytes = messageDigest.digest();
            final StringBuilder sb = new StringBuilder();
            byte b;
            // Because s is never negative, the condition reduces to i < s, walking each digest
            // byte once; 16 bytes become 32 hex characters.
            for (int i = 0, s = hashBytes.length; 0 < s ? i < s : i > s; i += 1) {
                b = hashBytes[i];
                // For a Byte argument, %X formats negative values as unsigned by adding 256, so
                // byte -1 becomes "FF" and byte 10 becomes "0A".
                sb.append(String.format("%02X", b));
            }
            return sb.toString().toLowerCase();

        } catch (Exception ex) {
            if (App.isShowDebug(context, EMPTY_USR_UID)) {
                Log.e(LOG_TAG, "getKeyStoreKeyHash exception", ex);
            }
        }

        return "";
    }

    private static int counter = 1;

    private static int state = 0;

    /**
     * The parameter is the key-pair name, not the alias; hashing it here reaches the same alias
     * that encryptData created.
     */
    private static void deleteKeyStoreKey(@NonNull final Context context,
                                          @NonNull final String keyDataPrefix) throws HyprException {
        try {
            // Creating KeyStore with "AndroidKeyStore" this will indicate the type of keys
            final KeyStore keyStore = KeyStore.getInstance("AndroidKeyStore");

            // Load KeyStore
            keyStore.load(null);

            // Remove the key pair stored under the hashed alias
            keyStore.deleteEntry(keyStoreKeyHash(context, keyDataPrefix));

        } catch (final Exception ex) {
            throw getHyprException(context, ex, "deleteKeyStoreKey");
        }

    }

    @NonNull
    private static Cipher getCipher(@NonNull final Context context, final int sdkLevel) throws HyprException {
        App.isShowDebug(context, EMPTY_USR_UID);

        final Cipher result;
        try {

            if (sdkLevel >= Build.VERSION_CODES.M) {
                App.isShowDebug(context, EMPTY_USR_UID);
                result = Cipher.getInstance("RSA/ECB/OAEPWithSHA-256AndMGF1Padding");
            } else {
                App.isShowDebug(context, EMPTY_USR_UID);
                result = Cipher.getInstance("RSA/ECB/PKCS1Padding");
            }
        } catch (Exception ex) {
            throw getHyprException(context, ex, "getCipher");
        }

        return result;
    }

    /**
     * The key is authorised only for decryption. Encryption still works because getEncryptedData
     * uses the public key taken from the certificate. The OAEP digest SHA-256 used later is among
     * the authorised digests. Here keyDataPrefix is already the hashed alias.
     */
    private static void generateKeyPair(@NonNull final Context context,
                                        @NonNull final String keyDataPrefix) throws HyprException {
        App.isShowDebug(context, EMPTY_USR_UID);

        try {
            final KeyPairGenerator spec = KeyPairGenerator.getInstance("RSA", "AndroidKeyStore");

            spec.initialize(new KeyGenParameterSpec.Builder(keyDataPrefix, KeyProperties.PURPOSE_DECRYPT)
                    .setDigests(KeyProperties.DIGEST_SHA256, KeyProperties.DIGEST_SHA512)
                    .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_RSA_OAEP)
                    .build());
            spec.generateKeyPair();
            App.isShowDebug(context, EMPTY_USR_UID);
        } catch (Exception ex) {
            throw getHyprException(context, ex, "generateKeyPair");
        }
    }

    /**
     * The exception is only built, not thrown; each caller throws it. Its detail text is the
     * location plus ex.toString(), for example "getCipher - Exception:
     * java.security.NoSuchAlgorithmException: ...", while the user-facing text comes from a string
     * resource.
     */
    @NonNull
    private static HyprException getHyprException(@NonNull final Context context,
                                                  @NonNull final Exception ex, @NonNull final String methodLocation) {
        if (App.isShowDebug(context, EMPTY_USR_UID)) {
            Log.e(LOG_TAG, "getHyprException", ex);
        }
        return new HyprException(new HyprStatusResult(
                HyprStatusResult.StatusType.HYPR_DB, 1,
                methodLocation + " - Exception: " + ex.toString(), 112531,
                context.getString(R.string.hypr_error_display_auth_dbenc_exception),
                HyprStatusResult.ResolveAction.CONTACT_SUPPORT));
    }

    /**
     * keyDataPrefix here is the alias. KeyStore.getCertificate returns null for an unknown alias,
     * so the next line then throws a NullPointerException, which the outer catch wraps as
     * "getEncryptedData".
     */
    private static byte[] getEncryptedData(@NonNull final Context context,
                                           @NonNull final String keyDataPrefix,
                                           @NonNull final String encData, final int sdkLevel) throws HyprException {
        App.isShowDebug(context, EMPTY_USR_UID);
        final byte[] resultBytes;
        try {
            //  Get public key
            final KeyStore keyStore = KeyStore.getInstance("AndroidKeyStore");
            keyStore.load(null);
            final Certificate certificate = keyStore.getCertificate(keyDataPrefix);
            final PublicKey publicKey = certificate.getPublicKey();
            final Cipher cipher = getCipher(context, sdkLevel);

            try {

                if (sdkLevel >= Build.VERSION_CODES.M) {
                    // The main digest is SHA-256 and the MGF1 digest is SHA-1. decryptData passes
                    // the identical parameters, and the two sides must match for decryption to
                    // succeed.
                    cipher.init(Cipher.ENCRYPT_MODE, publicKey, new OAEPParameterSpec(
                            "SHA-256",
                            "MGF1",
                            new MGF1ParameterSpec("SHA-1"), PSource.PSpecified.DEFAULT));
                } else {
                    cipher.init(Cipher.ENCRYPT_MODE, publicKey);
                }
            } catch (Exception ex) {
                throw getHyprException(context, ex, "getEncryptedDataCipher");
            }
            // The plaintext is encoded as UTF-8, matching the byte count checked in setEncData and
            // the decoding in getEncData.
            resultBytes = cipher.doFinal(encData.getBytes("UTF-8"));
        } catch (Exception ex) {
            throw getHyprException(context, ex, "getEncryptedData");
        }
        return resultBytes;
    }

    private static byte[] encryptData(@NonNull final Context context,
                                      @NonNull final String encData,
                                      @NonNull final String keyDataPrefix) throws HyprException {
        App.isShowDebug(context, EMPTY_USR_UID);

        // The alias is computed once and given to both key generation and encryption, so the
        // ciphertext is bound to the key pair just created.
        final String keyHash = keyStoreKeyHash(context, keyDataPrefix);

        // A new key pair is generated on every call, so ciphertext stored earlier for this prefix
        // can no longer be decrypted. setEncData overwrites the preference right after this
        // returns, keeping the key and the stored value paired.
        generateKeyPair(context, keyHash);

        final byte[] resultBytes = getEncryptedData(context, keyHash, encData,
                Build.VERSION.SDK_INT);

        if (App.isShowDebug(context, EMPTY_USR_UID)) {
            BasicTlvUtils.byteArrayToHexString(resultBytes);
        }

        return resultBytes;
    }

    /**
     * keyDataPrefix is the key-pair name, which is hashed here into the alias, while dataPrefix is
     * the preferences key. KeyStore.getKey returns null for an unknown alias, and the resulting
     * init failure is wrapped as an exception.
     */
    private static byte[] decryptData(@NonNull final Context context,
                                      @NonNull final String keyDataPrefix,
                                      @NonNull final String dataPrefix, final int sdkLevel)
            throws HyprException {
        PrivateKey privateKey = null;
        App.isShowDebug(context, EMPTY_USR_UID);
        final Cipher cipher;
        final KeyStore keyStore;

        try {

            // Creating KeyStore with "AndroidKeyStore" this will indicate the type of keys
            keyStore = KeyStore.getInstance("AndroidKeyStore");

            // Load KeyStore
            keyStore.load(null);

            //Alias of the Key store Key-Pair
            final String keyName = keyStoreKeyHash(context, keyDataPrefix);

            // Get private key
            privateKey = (PrivateKey) keyStore.getKey(keyName, null);

            // Initialize the Cipher according to the SDK used
            cipher = getCipher(context, sdkLevel);

            try {

                if (sdkLevel >= Build.VERSION_CODES.M) {
                    cipher.init(Cipher.DECRYPT_MODE, privateKey, new OAEPParameterSpec(
                            "SHA-256",
                            "MGF1",
                            new MGF1ParameterSpec("SHA-1"), PSource.PSpecified.DEFAULT));
                } else {
                    cipher.init(Cipher.DECRYPT_MODE, privateKey);
                }
            } catch (Exception e) {
                throw getHyprException(context, e, "getDecryptedDataCipher");
            }

        } catch (final Exception e) {
            throw getHyprException(context, e, "getDecryptedData");
        }

        final byte[] resultBytes;

        try {
            // When nothing is stored, an empty array is read instead, and any doFinal failure on
            // it is wrapped under "getDecryptedData".
            final byte[] stringBytes = HyprPrefs.getSettingsParam(context, dataPrefix,
                    new byte[]{});
            if (App.isShowDebug(context, EMPTY_USR_UID)) {
                BasicTlvUtils.byteArrayToHexString(stringBytes);
            }
            resultBytes = cipher.doFinal(stringBytes);
        } catch (Exception ex) {
            throw getHyprException(context, ex, "getDecryptedData");
        }

        return resultBytes;
    }

    /**
     * The platform SDK level must take the same cipher branch as it did when the value was stored,
     * and the key pair must still be the one created by the last setEncData for this prefix.
     */
    @NonNull
    public final String getEncData(@NonNull final Context context, @NonNull final String keyDataPrefix)
            throws HyprException {
        App.isShowDebug(context, EMPTY_USR_UID);
        final String kpkh = getKeyPairKeyName(keyDataPrefix);
        final String pk = getPrefsKey(keyDataPrefix);
        final byte[] pp = decryptData(context, kpkh, pk, Build.VERSION.SDK_INT);
        final String decodedPwd;
        try {
            // Decoding uses UTF-8, the same charset used to encode the plaintext before
            // encryption, so the original string is returned unchanged.
            decodedPwd = new String(pp, "UTF-8");
            App.isShowDebug(context, EMPTY_USR_UID);

        } catch (Exception ex) {
            throw getHyprException(context, ex, "getEncData");
        }
        state = (counter + 45) % 128;
        return decodedPwd;
    }
}
