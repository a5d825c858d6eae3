/*
 * Encrypts and decrypts strings with an RSA key pair kept in the Android keystore under one alias,
 * either alone or wrapped around AES-CBC. Strings become UTF-8 and Base64 at the edges. AES keys
 * arrive Base64-encoded and RSA-encrypted, are unwrapped with the private key, and the AES
 * ciphertext is itself RSA-encrypted or RSA-decrypted as a whole. The keystore is loaded lazily
 * into a shared field: encryptWithHypr and decryptString create the key pair when the entry is
 * missing, while the AES paths only load the store, so the pair must already exist.
 */
package app.auth3

import android.content.Context
import android.security.keystore.KeyProperties
import android.util.Base64
import app.data.CryptoHelper
import app.keystore.KeyRequest
import app.keystore.KeySpecFactory
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.math.BigInteger
import java.security.KeyPairGenerator
import java.security.KeyStore
import java.security.UnrecoverableKeyException
import javax.crypto.Cipher
import javax.crypto.CipherInputStream
import javax.crypto.CipherOutputStream
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec
import javax.security.auth.x500.X500Principal
import org.joda.time.DateTime
import timber.log.Timber

class AesRsaCipher : CryptoHelper {

    companion object {
        // Deletes an unrecoverable entry once and tries again
        private fun recoverEntry(
            keyStore: KeyStore,
            entryName: String,
            linear: Boolean
        ): KeyStore.Entry? {

            // When reading throws UnrecoverableKeyException and linear is true, entryName is
            // deleted and the lookup runs once more with linear false, so a second failure returns
            // null instead of recursing again.
            return try {
                keyStore.getEntry("Vhi-Keystore", null)
            } catch (ex: UnrecoverableKeyException) {

                Timber.e(ex)

                if (linear) {
                    keyStore.deleteEntry(entryName)
                    recoverEntry(keyStore, entryName, false)
                } else {
                    null
                }

            }

        }

    }

    /**
     * Must be assigned before createKeyPair runs, because reading an unassigned lateinit property
     * throws.
     */
    lateinit var applicationContext: Context
    /**
     * Null until the first method that needs it loads it, then reused by every later call.
     */
    private var keyStore: KeyStore? = null


    override fun encryptWithHypr(secretDataString: String): String {

        // getOrCreateKeyStore makes sure the key pair exists before rsaEncrypt looks up the entry.
        if (keyStore==null) {
            keyStore = getOrCreateKeyStore()
        }

        val secretData: ByteArray = secretDataString.toByteArray(charset = Charsets.UTF_8)

        // RSA only, with no AES layer, so the input is limited to one RSA block.
        return Base64.encodeToString(rsaEncrypt(secretData), Base64.DEFAULT)
    }

    override fun decryptWithIv(
        base64EncipheredDataString: String,
        base64Key: String,
        initialisationVector: ByteArray
    ): String {

        val encipheredData = Base64.decode(base64EncipheredDataString, Base64.DEFAULT)
        // The key is still RSA-encrypted here; decryptAes unwraps it with the private key.
        val encryptedAesKey = Base64.decode(base64Key, Base64.DEFAULT)

        val plainTextByteArray = decryptAes(
            cipherData = encipheredData,
            key = encryptedAesKey,
            initialisationVector = initialisationVector
        )

        return String(plainTextByteArray, Charsets.UTF_8)


    }

    override fun decryptString(base64EncipheredDataString: String): String {
        // Creates the key pair if it is missing, although decrypting with a freshly made key
        // cannot recover older data.
        if (keyStore==null) {
            keyStore = getOrCreateKeyStore()
        }

        val encipheredData = Base64.decode(base64EncipheredDataString, Base64.DEFAULT)

        // The input must be a single RSA block, which is 256 bytes for the 2048-bit key that
        // createKeyPair makes.
        val plainTextByteArray = rsaDecrypt(encipheredData)

        return String(plainTextByteArray, Charsets.UTF_8)

    }

    override fun encryptString(
        secretDataString: String,
        base64Key: String,
        initialisationVector: ByteArray
    ): String {

        val secretData: ByteArray = secretDataString.toByteArray(charset = Charsets.UTF_8)

        val encryptedAesKey = Base64.decode(base64Key, Base64.DEFAULT)

        val encryptedData = encryptAesBytes(
            secretData = secretData,
            key = encryptedAesKey,
            initialisationVector = initialisationVector
        )

        return Base64.encodeToString(encryptedData, Base64.DEFAULT)
    }


    /**
     * Reverses encryptAesBytes: the key is RSA-unwrapped into the AES key, cipherData is
     * RSA-decrypted into AES ciphertext, and that ciphertext is AES-CBC decrypted with the IV,
     * which must be 16 bytes.
     */
    fun decryptAes(cipherData: ByteArray, key: ByteArray, initialisationVector: ByteArray): ByteArray {

        val ivSpec = IvParameterSpec(initialisationVector)
        val keySpec = SecretKeySpec(rsaDecrypt(key), "AES")

        val aesCipher = Cipher.getInstance("AES/CBC/PKCS5Padding")

        aesCipher.init(Cipher.DECRYPT_MODE, keySpec, ivSpec)

        // The outer RSA layer must come off before doFinal, which also strips the PKCS5 padding.
        return aesCipher.doFinal(rsaDecrypt(cipherData))

    }

    /**
     * The whole AES output is RSA-encrypted as one block. With this class's 2048-bit key and
     * PKCS#1 padding that block holds 245 bytes, so CBC output can be at most 240 bytes, which
     * means at most 239 bytes of input.
     */
    fun encryptAesBytes(
        secretData: ByteArray,
        key: ByteArray,
        initialisationVector: ByteArray
    ): ByteArray {

        val ivSpec = IvParameterSpec(initialisationVector)
        // The length of the unwrapped key selects AES-128, AES-192 or AES-256; any length other
        // than 16, 24 or 32 bytes fails at init.
        val keySpec = SecretKeySpec(rsaDecrypt(key), "AES")

        val aesCipher = Cipher.getInstance("AES/CBC/PKCS5Padding")

        aesCipher.init(Cipher.ENCRYPT_MODE, keySpec, ivSpec)

        // For example, 20 bytes of input are padded to 32 bytes of output, which then fit in one
        // RSA block.
        val encryptedBytes: ByteArray = aesCipher.doFinal(secretData)

        return rsaEncrypt(encryptedBytes)

    }


    /**
     * Generates a 2048-bit RSA pair under the fixed alias, valid for 25 years from now.
     */
    fun createKeyPair() {
        if (keyStore == null) {
            keyStore = loadKeyStore()
        }

        val now = DateTime.now()
        val end = now.plusYears(25)

        val keyPairGenerator = KeyPairGenerator.getInstance(KeyProperties.KEY_ALGORITHM_RSA, "AndroidKeyStore")


        val encryptionRequest = KeyRequest.builderWithAlias("Vhi-Keystore")
            .withKeySize(2048)
            .withStart(now)
            .withEnd(end)
            .withSerialNumber(BigInteger.ONE)
            .withSubject(X500Principal("CN = Secured Preference Store, O = Example Org"))
            .build()

        // applicationContext is read here, so it must already be set.
        val spec = KeySpecFactory().createParameterSpec(
            context = applicationContext,
            request = encryptionRequest
        )

        keyPairGenerator.initialize(spec)

        // The returned pair is not kept, because the keys are stored under the alias and read back
        // from the keystore later.
        keyPairGenerator.generateKeyPair()
    }


    private fun loadKeyStore(): KeyStore {

        val keyStore = KeyStore.getInstance("AndroidKeyStore")

        // An AndroidKeyStore instance must be loaded with null before it can be queried.
        keyStore.load(null)

        return keyStore
    }

    private fun getOrCreateKeyStore(): KeyStore {

        val keyStore = KeyStore.getInstance("AndroidKeyStore")

        keyStore.load(null)

        // Passing true allows one delete-and-retry when the entry cannot be recovered.
        val key = recoverEntry(keyStore, "Vhi-Keystore", true)

        if (key==null) {
            createKeyPair()
            // Reloads this instance so that it sees the entry just generated.
            keyStore.load(null)
        }

        return keyStore
    }

    private fun rsaDecrypt(secrettext: ByteArray): ByteArray {

        if (keyStore == null) {
            keyStore = loadKeyStore()
        }

        // The cast throws if the alias is missing, because getEntry then returns null, or if the
        // alias holds a different kind of entry.
        val privateKeyEntry = keyStore!!.getEntry(
            "Vhi-Keystore",
            null
        ) as KeyStore.PrivateKeyEntry

        val input = Cipher.getInstance(
            "RSA/ECB/PKCS1Padding"
        )

        input.init(
            Cipher.DECRYPT_MODE,
            privateKeyEntry.privateKey
        )

        val cipherInputStream = CipherInputStream(
            ByteArrayInputStream(secrettext),
            input
        )

        // Reads the deciphered stream one byte at a time
        val values = ArrayList<Byte>()
        while (true) {
            // read returns -1 at the end of the stream; any other value is one plaintext byte in
            // 0..255, which is narrowed to Byte.
            val nextByte = cipherInputStream.read()
            if (nextByte == -1) {
                break
            }
            values.add(nextByte.toByte())
        }

        val plaintextbytes = ByteArray(values.size)
        for (i in plaintextbytes.indices) {
            plaintextbytes[i] = values[i]
        }

        cipherInputStream.close()

        return plaintextbytes

    }

    /**
     * Encrypts with the certificate's public key so that only the keystore's private key reverses
     * it; a 2048-bit key with PKCS#1 padding takes at most 245 bytes.
     */
    private fun rsaEncrypt(secret: ByteArray): ByteArray {

        if (keyStore == null) {
            keyStore = loadKeyStore()
        }

        val privateKeyEntry = keyStore!!.getEntry(
            "Vhi-Keystore",
            null
        ) as KeyStore.PrivateKeyEntry

        val input = Cipher.getInstance(
            "RSA/ECB/PKCS1Padding"
        )

        input.init(
            Cipher.ENCRYPT_MODE,
            privateKeyEntry.certificate.publicKey

        )

        val outputStream = ByteArrayOutputStream()
        val cipherOutputStream = CipherOutputStream(
            outputStream, input
        )

        cipherOutputStream.write(secret)
        // Closing runs doFinal, which writes the RSA block, so toByteArray is read only after
        // close.
        cipherOutputStream.close()

        return outputStream.toByteArray()

    }
}
