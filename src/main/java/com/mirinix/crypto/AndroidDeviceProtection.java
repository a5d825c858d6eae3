/*
 * Carries out the trust commands on Android by checking every argument and then handing the work
 * to one storage object and a KeyManager built over it. Plain items go straight to storage. AES
 * and HMAC operations fetch a secret key from KeyManager by alias and run it through the JCA
 * Cipher or Mac, while EC key pairs, signatures and ECDH go to KeyManager. Almost every failure, a
 * rejected argument included, leaves as a TrustedCommandException wrapping the cause; the
 * exception is a missing item, which some commands report as ItemNotFoundException. ecdh stores
 * its result under the AES alias plus `_vdi`, and changePKCS12Key reads those entries back as
 * keystore passwords, so ecdh must have run for both aliases before a blob can be re-keyed.
 */
package com.mirinix.crypto;

import android.content.Context;
import androidx.annotation.Keep;
import androidx.annotation.Nullable;
import android.util.Base64;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.FileNotFoundException;
import java.security.Key;
import java.security.KeyStore;
import java.security.PublicKey;
import java.security.cert.Certificate;
import java.util.Arrays;
import java.util.Enumeration;

import javax.crypto.Cipher;
import javax.crypto.Mac;
import javax.crypto.SecretKey;
import javax.crypto.spec.IvParameterSpec;

@Keep
final class AndroidDeviceProtection implements TrustCommandInterface
{
    /**
     * These message fragments are appended right after the class's simple name, which is why each
     * starts with a space: "AndroidDeviceProtection alias parameter was null or zero length".
     */
    private static final String ALIAS = " alias";
    private static final String DATA = " data";
    private static final String PARAM_SPEC = " paramSpec";

    /**
     * Suffix for the storage entry that holds the ECDH output for an AES key alias. ecdh with
     * aesKeyAlias "k1" stores under "k1_vdi", and changePKCS12Key looks up both of its aliases
     * with the same suffix.
     */
    private static final String VDI_SUFFIX = "_vdi";

    /**
     * Both fields are assigned only in the constructor. If it throws, no instance is returned, so
     * the commands use them without null checks.
     */
    private ADPContext adpContext = null;
    private KeyManager crypto = null;

    /**
     * Checks the arguments, obtains the ADPContext for this context and application id, builds the
     * KeyManager on that context's storage and runs DeviceInitializer before returning. Any
     * exception in these steps, including the IllegalArgumentException for a null context or empty
     * id, is rethrown as TrustedCommandException with the original as cause.
     */
    public AndroidDeviceProtection(Context context, String applicationId) throws TrustedCommandException
    {
        try
        {
            if(context == null)
            {
                throw new IllegalArgumentException(AndroidDeviceProtection.class.getSimpleName() + " context parameter was null or zero length");
            }

            if(applicationId == null || applicationId.length() == 0)
            {
                throw new IllegalArgumentException(AndroidDeviceProtection.class.getSimpleName() + " id parameter was null or zero length");
            }

            adpContext = ADPContext.getInstance(context, applicationId);

            // KeyManager gets the same storage object that store, retrieve, delete and exists use.
            crypto = new KeyManager(adpContext.getStorage());

            DeviceInitializer deviceInitializer = new DeviceInitializer(context, crypto);

            // Initialization must finish inside the constructor; if it fails, construction is
            // aborted and no half-set-up object is left behind.
            deviceInitializer.initialize();
        }
        catch(Exception e)
        {
            throw new TrustedCommandException(AndroidDeviceProtection.class.getSimpleName() + " failed to initialize", e);
        }
    }

    /**
     * Re-encrypts a PKCS12 blob from one password to another. Each password is the Base64 text of
     * the `_vdi` entry stored for the given alias. Every alias in the old keystore is copied with
     * its key and certificate chain into a new keystore protected by the new password, and the
     * serialized result is returned.
     */
    @Override
    public final byte[] changePKCS12Key(final byte[] pkcs12Blob, final String currentKeyAlias, final String newKeyAlias) throws TrustedCommandException
    {
        try
        {
            if(pkcs12Blob == null || pkcs12Blob.length == 0)
            {
                throw new IllegalArgumentException(AndroidDeviceProtection.class.getSimpleName() + " pkcs12 parameter was null or zero length");
            }

            if(currentKeyAlias == null || currentKeyAlias.length() == 0)
            {
                throw new IllegalArgumentException(AndroidDeviceProtection.class.getSimpleName() + " currentEncAlias parameter was null or zero length");
            }

            if(newKeyAlias == null || newKeyAlias.length() == 0)
            {
                throw new IllegalArgumentException(AndroidDeviceProtection.class.getSimpleName() + " newEncAlias parameter was null or zero length");
            }

            // Any exception while reading either entry ends in the generic
            // TrustedCommandException, because this method maps nothing to ItemNotFoundException.
            final byte[] currentKey     = adpContext.getStorage().retrieve(currentKeyAlias + VDI_SUFFIX);
            final byte[] newKey         = adpContext.getStorage().retrieve(newKeyAlias + VDI_SUFFIX);

            // NO_WRAP keeps the Base64 text on one line, so the same stored bytes always give the
            // same password string; the default flags would add a line break.
            final String currentPassword    = Base64.encodeToString(currentKey, Base64.NO_WRAP);
            final String newPassword        = Base64.encodeToString(newKey, Base64.NO_WRAP);

            Utilities.bytesToHexString(Arrays.copyOfRange(pkcs12Blob, 0, pkcs12Blob.length / 2));
            Utilities.bytesToHexString(Arrays.copyOfRange(pkcs12Blob, pkcs12Blob.length / 2, pkcs12Blob.length));

            final KeyStore oldKeystore = KeyStore.getInstance("PKCS12");
            // Loading checks the blob against the current password, so a blob that does not match
            // currentKeyAlias fails here and is wrapped below.
            oldKeystore.load(new ByteArrayInputStream(pkcs12Blob), currentPassword.toCharArray());

            final KeyStore newKeystore = KeyStore.getInstance("PKCS12");
            // load(null, null) initializes an empty keystore; without it, setKeyEntry would throw
            // KeyStoreException because the keystore is not loaded.
            newKeystore.load(null, null);

            final Enumeration<String> aliases = oldKeystore.aliases();

            // Each entry keeps its alias, key and chain, and only the protecting password changes.
            // A blob with two aliases gives an output with the same two entries.
            while(aliases.hasMoreElements())
            {
                final String alias = aliases.nextElement();
                final Key key = oldKeystore.getKey(alias, currentPassword.toCharArray());
                final Certificate[] chain = oldKeystore.getCertificateChain(alias);

                newKeystore.setKeyEntry(alias, key, newPassword.toCharArray(), chain);
            }

            final ByteArrayOutputStream os = new ByteArrayOutputStream();

            // The new password protects both the keystore and each entry set above, so that one
            // password opens the returned blob.
            newKeystore.store(os, newPassword.toCharArray());

            return os.toByteArray();
        }
        catch(Exception e)
        {
            throw new TrustedCommandException(AndroidDeviceProtection.class.getSimpleName() + " failed to change PKCS12 key", e);
        }
    }

    /**
     * Decrypts with AES in the given mode and padding, using the secret key KeyManager returns for
     * the alias. The iv is required and used as given. Output that encrypt produced without an IV
     * must therefore be split first: its leading 16 bytes are the IV and the rest is the
     * ciphertext.
     */
    @Override
    public final byte[] decrypt(String key, CipherOptions.Mode mode, CipherOptions.Padding padding, byte[] cipherText, byte[] iv, @Nullable byte[] tag) throws TrustedCommandException
    {
        byte[] plainText;

        try
        {
            if(key == null || key.length() == 0)
            {
                throw new IllegalArgumentException(AndroidDeviceProtection.class.getSimpleName() + " aesKeyAlias parameter was null or zero length");
            }

            if(mode == null)
            {
                throw new IllegalArgumentException(AndroidDeviceProtection.class.getSimpleName() + " mode parameter was null or zero length");
            }

            if(padding == null)
            {
                throw new IllegalArgumentException(AndroidDeviceProtection.class.getSimpleName() + " padding parameter was null or zero length");
            }

            if(cipherText == null || cipherText.length == 0)
            {
                throw new IllegalArgumentException(AndroidDeviceProtection.class.getSimpleName() + " ciphertext parameter was null or zero length");
            }

            if(iv == null || iv.length == 0)
            {
                throw new IllegalArgumentException(AndroidDeviceProtection.class.getSimpleName() + " iv parameter was null or zero length");
            }

            final String modeValue = mode.value;
            final String paddingValue = padding.value;

            if(key.length() == 0)
            {
                throw new IllegalArgumentException(KeyManager.class.getSimpleName() + " aesKeyAlias parameter was null or zero length");
            }

            if(modeValue == null || modeValue.length() == 0)
            {
                throw new IllegalArgumentException(KeyManager.class.getSimpleName() + " mode parameter was null or zero length");
            }

            if(paddingValue == null || paddingValue.length() == 0)
            {
                throw new IllegalArgumentException(KeyManager.class.getSimpleName() + " padding parameter was null or zero length");
            }

            if(cipherText.length == 0)
            {
                throw new IllegalArgumentException(KeyManager.class.getSimpleName() + " ciphertext parameter was null or zero length");
            }

            if(iv.length == 0)
            {
                throw new IllegalArgumentException(KeyManager.class.getSimpleName() + " iv parameter was null or zero length");
            }

            final SecretKey secretKey = crypto.getSecretKey(key);
            // The enum values fill in the transformation; for example, CBC with PKCS7 gives
            // "AES/CBC/PKCS7Padding".
            final Cipher cipher = Cipher.getInstance("AES/" + modeValue + "/" + paddingValue);

            cipher.init(Cipher.DECRYPT_MODE, secretKey, new IvParameterSpec(iv));

            // With NoPadding the ciphertext length must be a multiple of 16, or doFinal throws.
            // With PKCS7Padding, a wrong key or damaged data usually shows up as
            // BadPaddingException. Both are wrapped below.
            plainText = cipher.doFinal(cipherText);
        }
        catch(ItemNotFoundException e)
        {
            // Rethrown as it is, so callers can tell a missing item from other failures. This
            // catch must come before catch(Exception), which would otherwise wrap it.
            throw e;
        }
        catch(Exception e)
        {
            throw new TrustedCommandException(AndroidDeviceProtection.class.getSimpleName() + " failed to decrypt", e);
        }

        return plainText;
    }

    /**
     * Returns true whenever the storage delete completes; any failure is thrown instead, so false
     * is never returned.
     */
    @Override
    public final boolean delete(final String alias) throws TrustedCommandException
    {
        try
        {
            if(alias == null || alias.length() == 0)
            {
                throw new IllegalArgumentException(AndroidDeviceProtection.class.getSimpleName() + ALIAS + " parameter was null or zero length");
            }

            adpContext.getStorage().delete(alias);
        }
        catch(Exception e)
        {
            throw new TrustedCommandException(AndroidDeviceProtection.class.getSimpleName() + " failed to delete data", e);
        }

        return true;
    }

    /**
     * Passes the storage alias, peer public key, curve name, optional salt and info, and both key
     * aliases to KeyManager.performEcdh. The bytes it returns are stored under aesKeyAlias plus
     * `_vdi`, which changePKCS12Key later reads as a password.
     */
    @Override
    public final void ecdh(String storageAlias, byte[] publicKey, String ecCurveName, @Nullable byte[] salt, @Nullable byte[] info, String aesKeyAlias, String hmacKeyAlias) throws TrustedCommandException
    {
        byte[] vdi;

        try
        {
            if(storageAlias == null || storageAlias.length() == 0)
            {
                throw new IllegalArgumentException(AndroidDeviceProtection.class.getSimpleName() + " keyAlias parameter was null or zero length");
            }

            if(publicKey == null || publicKey.length == 0)
            {
                throw new IllegalArgumentException(AndroidDeviceProtection.class.getSimpleName() + " publicKeyBytes parameter was null or zero length");
            }

            if(aesKeyAlias == null || aesKeyAlias.length() == 0)
            {
                throw new IllegalArgumentException(AndroidDeviceProtection.class.getSimpleName() + " encKeyAlias parameter was null or zero length");
            }

            if(hmacKeyAlias == null || hmacKeyAlias.length() == 0)
            {
                throw new IllegalArgumentException(AndroidDeviceProtection.class.getSimpleName() + " hmacKeyAlias parameter was null or zero length");
            }

            vdi = crypto.performEcdh(storageAlias, publicKey, ecCurveName, salt, info, aesKeyAlias, hmacKeyAlias);

            // This store runs only after performEcdh returns, so an exchange that throws writes no
            // new `_vdi` entry.
            adpContext.getStorage().store(aesKeyAlias + VDI_SUFFIX, vdi);
        }
        catch(FileNotFoundException e)
        {
            // Reported as ItemNotFoundException naming storageAlias; the original exception is not
            // attached as a cause.
            throw new ItemNotFoundException(AndroidDeviceProtection.class.getSimpleName() + " " + storageAlias);
        }
        catch(Exception e)
        {
            throw new TrustedCommandException(AndroidDeviceProtection.class.getSimpleName() + " failed to perform ecdh", e);
        }
    }

    /**
     * Encrypts with AES in the given mode and padding under the secret key KeyManager returns for
     * the alias. If iv is null, the Cipher generates one and it is prepended to the output. A
     * supplied iv must be non-empty, and the output then holds only the ciphertext.
     */
    @Override
    public final byte[] encrypt(String key, CipherOptions.Mode mode, CipherOptions.Padding padding, byte[] plainText, @Nullable byte[] iv, @Nullable byte[] tag) throws TrustedCommandException
    {
        byte[] cipherText;

        try
        {
            if(key == null || key.length() == 0)
            {
                throw new IllegalArgumentException(AndroidDeviceProtection.class.getSimpleName() + " aesKeyAlias parameter was null or zero length");
            }

            if(mode == null)
            {
                throw new IllegalArgumentException(AndroidDeviceProtection.class.getSimpleName() + " mode parameter was null or zero length");
            }

            if(padding == null)
            {
                throw new IllegalArgumentException(AndroidDeviceProtection.class.getSimpleName() + " padding parameter was null or zero length");
            }

            if(plainText == null || plainText.length == 0)
            {
                throw new IllegalArgumentException(AndroidDeviceProtection.class.getSimpleName() + " plaintext parameter was null or zero length");
            }

            // Unlike decrypt, a null iv is allowed here and selects the generated-IV path below;
            // only an empty array is rejected.
            if(iv != null && iv.length == 0)
            {
                throw new IllegalArgumentException(AndroidDeviceProtection.class.getSimpleName() + " iv parameter was null or zero length");
            }

            final String modeValue = mode.value;
            final String paddingValue = padding.value;

            if(key.length() == 0)
            {
                throw new IllegalArgumentException(KeyManager.class.getSimpleName() + " aesKeyAlias parameter was null or zero length");
            }

            if(modeValue == null || modeValue.length() == 0)
            {
                throw new IllegalArgumentException(KeyManager.class.getSimpleName() + " mode parameter was null or zero length");
            }

            if(paddingValue == null || paddingValue.length() == 0)
            {
                throw new IllegalArgumentException(KeyManager.class.getSimpleName() + " padding parameter was null or zero length");
            }

            if(plainText.length == 0)
            {
                throw new IllegalArgumentException(KeyManager.class.getSimpleName() + " plaintext parameter was null or zero length");
            }

            if(iv != null && iv.length == 0)
            {
                throw new IllegalArgumentException(KeyManager.class.getSimpleName() + " iv parameter was null or zero length");
            }

            final SecretKey secretKey = crypto.getSecretKey(key);
            final Cipher cipher = Cipher.getInstance("AES/" + modeValue + "/" + paddingValue);

            if(iv == null)
            {
                // Without a caller-supplied IV, the generated one is prepended to the ciphertext
                cipher.init(Cipher.ENCRYPT_MODE, secretKey);

                // getIV is read after init, which is when the Cipher creates the random IV; for
                // AES/CBC it is 16 bytes.
                final byte[] generatedIv = cipher.getIV();
                final byte[] encrypted = cipher.doFinal(plainText);

                // Example: 20 bytes of plaintext with PKCS7Padding encrypt to 32 bytes, so the
                // result is 16 + 32 = 48 bytes, with the IV in bytes 0 to 15.
                cipherText = new byte[generatedIv.length + encrypted.length];

                System.arraycopy(generatedIv, 0, cipherText, 0, generatedIv.length);
                System.arraycopy(encrypted, 0, cipherText, generatedIv.length, encrypted.length);
            }
            else
            {
                // The caller supplied this IV, so it is not added to the output and must be kept
                // for decryption.
                cipher.init(Cipher.ENCRYPT_MODE, secretKey, new IvParameterSpec(iv));

                cipherText = cipher.doFinal(plainText);
            }
        }
        catch(ItemNotFoundException e)
        {
            throw e;
        }
        catch(Exception e)
        {
            throw new TrustedCommandException(AndroidDeviceProtection.class.getSimpleName() + " failed to encrypt", e);
        }

        return cipherText;
    }

    /**
     * Returns the storage's answer. A null or empty alias raises TrustedCommandException rather
     * than returning false.
     */
    @Override
    public final boolean exists(String alias) throws TrustedCommandException
    {
        try
        {
            if(alias == null || alias.length() == 0)
            {
                throw new IllegalArgumentException(AndroidDeviceProtection.class.getSimpleName() + ALIAS + " parameter was null or zero length");
            }

            return adpContext.getStorage().exists(alias);
        }
        catch(Exception e)
        {
            throw new TrustedCommandException(AndroidDeviceProtection.class.getSimpleName() + " failed to query existence", e);
        }
    }

    /**
     * The checks run in order: null, then isValidKeyGen, then the ParamSpecEC type, so an invalid
     * spec of another type is reported as invalid rather than unsupported. The EC spec's alias,
     * curve name and key usage go to KeyManager, which returns the new public key. The
     * UnsupportedOperationException is wrapped like any other failure.
     */
    @Override
    public final PublicKey generateKeyPair(final ParamSpec paramSpec) throws TrustedCommandException
    {
        try
        {
            if(paramSpec == null)
            {
                throw new IllegalArgumentException(AndroidDeviceProtection.class.getSimpleName() + PARAM_SPEC + " parameter was null or zero length");
            }

            else if(!paramSpec.isValidKeyGen())
            {
                throw new IllegalArgumentException(AndroidDeviceProtection.class.getSimpleName() + " parameter spec is invalid");
            }

            else if(!(paramSpec instanceof ParamSpecEC))
            {
                throw new UnsupportedOperationException("generateKeyPair currently only supports ParamSpecEC");
            }

            return crypto.generateKeyPair(((ParamSpecEC)paramSpec).getAlias(), ((ParamSpecEC)paramSpec).getCurveName(), ((ParamSpecEC)paramSpec).getKeyUsage());
        }
        catch(Exception e)
        {
            throw new TrustedCommandException(AndroidDeviceProtection.class.getSimpleName() + " failed to generate keypair", e);
        }
    }

    @Override
    public final CertificateAttestation getAttestation(final String keyAlias, final byte[] challenge, final CertificateAttestation.CertificateAttestationFlags flags) throws TrustedCommandException
    {
        throw new UnsupportedOperationException("getAttestation");
    }

    /**
     * Uses the same check order as generateKeyPair, but with isValidAlias, since only the alias is
     * needed to look up the key.
     */
    @Override
    public final PublicKey getPublicKey(final ParamSpec paramSpec) throws TrustedCommandException
    {
        try
        {
            if(paramSpec == null)
            {
                throw new IllegalArgumentException(AndroidDeviceProtection.class.getSimpleName() + PARAM_SPEC + " parameter was null or zero length");
            }

            else if(!paramSpec.isValidAlias())
            {
                throw new IllegalArgumentException(AndroidDeviceProtection.class.getSimpleName() + " parameter spec is invalid");
            }

            else if(!(paramSpec instanceof ParamSpecEC))
            {
                throw new UnsupportedOperationException("getPublicKey currently only supports ParamSpecEC");
            }

            return crypto.getPublicKey(((ParamSpecEC)paramSpec).getAlias());
        }
        catch(FileNotFoundException e)
        {
            // When the exception comes from crypto.getPublicKey, paramSpec has already passed the
            // ParamSpecEC check, so the cast holds.
            throw new ItemNotFoundException(AndroidDeviceProtection.class.getSimpleName() + " " + ((ParamSpecEC)paramSpec).getAlias());
        }
        catch(Exception e)
        {
            throw new TrustedCommandException(AndroidDeviceProtection.class.getSimpleName() + " failed to get public key", e);
        }
    }

    /**
     * Computes an HMAC over messageBytes with the secret key KeyManager holds for the alias. The
     * algorithm name is "Hmac" followed by hashAlgorithm, so "SHA256" selects HmacSHA256. An
     * unknown name fails in Mac.getInstance, and that failure is wrapped.
     */
    @Override
    public final byte[] hmac(String hmacKeyAlias, String hashAlgorithm, byte[] messageBytes) throws TrustedCommandException
    {
        byte[] mac;

        try
        {
            if(hmacKeyAlias == null || hmacKeyAlias.length() == 0)
            {
                throw new IllegalArgumentException(AndroidDeviceProtection.class.getSimpleName() + " hmacKeyAlias parameter was null or zero length");
            }

            if(hashAlgorithm == null || hashAlgorithm.length() == 0)
            {
                throw new IllegalArgumentException(AndroidDeviceProtection.class.getSimpleName() + " hashAlgorithm parameter was null or zero length");
            }

            if(messageBytes == null || messageBytes.length == 0)
            {
                throw new IllegalArgumentException(AndroidDeviceProtection.class.getSimpleName() + " data parameter was null or zero length");
            }

            if(hmacKeyAlias.length() == 0)
            {
                throw new IllegalArgumentException(KeyManager.class.getSimpleName() + " hmacKeyAlias parameter was null or zero length");
            }

            if(hashAlgorithm.length() == 0)
            {
                throw new IllegalArgumentException(KeyManager.class.getSimpleName() + " hashAlgorithm parameter was null or zero length");
            }

            if(messageBytes.length == 0)
            {
                throw new IllegalArgumentException(KeyManager.class.getSimpleName() + " data parameter was null or zero length");
            }

            final SecretKey secretKey = crypto.getSecretKey(hmacKeyAlias);
            final Mac hmacInstance = Mac.getInstance("Hmac".concat(hashAlgorithm));

            hmacInstance.init(secretKey);

            mac = hmacInstance.doFinal(messageBytes);
        }
        catch(ItemNotFoundException e)
        {
            // Rethrown unwrapped, as in encrypt and decrypt.
            throw e;
        }
        catch(Exception e)
        {
            throw new TrustedCommandException(AndroidDeviceProtection.class.getSimpleName() + " failed to calculate hmac", e);
        }

        return mac;
    }

    /**
     * Returns the stored bytes for the alias. A FileNotFoundException from storage becomes
     * ItemNotFoundException naming the alias; other failures become the generic
     * TrustedCommandException.
     */
    @Override
    public final byte[] retrieve(final String alias) throws TrustedCommandException
    {
        try
        {
            if(alias == null || alias.length() == 0)
            {
                throw new IllegalArgumentException(AndroidDeviceProtection.class.getSimpleName() + ALIAS + " parameter was null or zero length");
            }

            return adpContext.getStorage().retrieve(alias);
        }
        catch(FileNotFoundException e)
        {
            throw new ItemNotFoundException(AndroidDeviceProtection.class.getSimpleName() + " " + alias);
        }
        catch(Exception e)
        {
            throw new TrustedCommandException(AndroidDeviceProtection.class.getSimpleName() + " failed to retrieve data", e);
        }
    }

    /**
     * Only the EC spec's alias is used. The hash algorithm always comes from ADPInternalNames for
     * a key size of 256, whatever the curve, and the digest is passed to KeyManager as given.
     */
    @Override
    public final byte[] sign(final ParamSpec paramSpec, final byte[] digest) throws TrustedCommandException
    {
        byte[] signature;

        try
        {
            if(paramSpec == null)
            {
                throw new IllegalArgumentException(AndroidDeviceProtection.class.getSimpleName() + PARAM_SPEC + " parameter was null or zero length");
            }

            else if(digest == null || digest.length == 0)
            {
                throw new IllegalArgumentException(AndroidDeviceProtection.class.getSimpleName() + DATA + " parameter was null or zero length");
            }

            else if(!(paramSpec instanceof ParamSpecEC))
            {
                throw new UnsupportedOperationException("sign currently only supports ParamSpecEC");
            }

            signature = crypto.sign(((ParamSpecEC)paramSpec).getAlias(), digest, ADPInternalNames.hashAlgorithmFromKeysize(256));
        }
        catch(Exception e)
        {
            throw new TrustedCommandException(AndroidDeviceProtection.class.getSimpleName() + " failed to calculate signature", e);
        }

        return signature;
    }

    /**
     * Rejects empty data, so an empty value cannot be stored through this method. Returns true on
     * success and throws on any failure.
     */
    @Override
    public final boolean store(final String alias, final byte[] data) throws TrustedCommandException
    {
        try
        {
            if(alias == null || alias.length() == 0)
            {
                throw new IllegalArgumentException(AndroidDeviceProtection.class.getSimpleName() + ALIAS + " parameter was null or zero length");
            }

            else if(data == null || data.length == 0)
            {
                throw new IllegalArgumentException(AndroidDeviceProtection.class.getSimpleName() + DATA + " parameter was null or zero length");
            }

            adpContext.getStorage().store(alias, data);
        }
        catch(Exception e)
        {
            throw new TrustedCommandException(AndroidDeviceProtection.class.getSimpleName() + " failed to store data", e);
        }

        return true;
    }
}
