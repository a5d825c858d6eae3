/*
 * Exercises AesRsaCipher under Robolectric: sealing a string with the key pair and reading it
 * back, and AES sealing under a key that is itself sealed with the pair.
 */
package app.auth3

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import stubs.keystore.AndroidKeyStoreStandIn
import java.security.KeyStore

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class AesRsaCipherTest {
    private val cipher = AesRsaCipher()

    @Before
    fun setUp() {
        // Installed before each test so that the AndroidKeyStore lookups, in the cipher and in the
        // assertions, find a key store.
        AndroidKeyStoreStandIn.install()
        cipher.applicationContext = RuntimeEnvironment.getApplication()
    }

    @Test
    fun encryptWithHyprCreatesTheKeyPairAndDecryptsBack() {
        val sealed = cipher.encryptWithHypr("refresh-token")

        assertNotEquals("refresh-token", sealed)
        assertEquals("refresh-token", cipher.decryptString(sealed))
        // The first encryption creates the key pair under the cipher's alias, which is checked
        // here in the same key store.
        assertEquals(true, KeyStore.getInstance("AndroidKeyStore").apply { load(null) }.containsAlias("Vhi-Keystore"))
    }

    @Test
    fun aesDataUnderAnRsaWrappedKeyRoundTrips() {
        // The AES key is itself stored wrapped with the key pair, as the refresh-token flow keeps it.
        val wrappedKey = cipher.encryptWithHypr("0123456789abcdef")
        val iv = ByteArray(16) { it.toByte() }

        val sealed = cipher.encryptString("refresh-token", wrappedKey, iv)

        assertEquals("refresh-token", cipher.decryptWithIv(sealed, wrappedKey, iv))
        // Sealing the same text with a different IV must change the output, so the IV takes part
        // in the encryption.
        assertNotEquals(sealed, cipher.encryptString("refresh-token", wrappedKey, ByteArray(16)))
    }
}
