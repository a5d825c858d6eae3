package app.data

/**
 * Encrypts the refresh token at rest: with the device key alone ("with hypr"), or with a stored
 * AES key and IV.
 */
interface CryptoHelper {
    fun encryptWithHypr(plainText: String): String

    fun decryptWithHypr(cipherText: String): String

    fun encrypt(plainText: String, key: String, iv: ByteArray): String

    fun decrypt(cipherText: String, key: String, iv: ByteArray): String
}
