/*
 * Checks that HyprDbEnc keeps a value it has already encrypted and stored when a later write under
 * the same key throws. The earlier value must still read back through getEncData.
 */
package com.mirinix.hyprandroidcommon.authenticator

import com.mirinix.hyprandroidcommon.exceptions.HyprException
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import stubs.keystore.AndroidKeyStoreStandIn

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class HyprDbEncTest {
    private val context = RuntimeEnvironment.getApplication()
    private val dbEnc = HyprDbEnc()

    @Before
    fun setUp() {
        // The AndroidKeyStore provider that the encryption needs comes from
        // AndroidKeyStoreStandIn, and resetting HyprPrefs makes each test start from empty
        // preferences.
        AndroidKeyStoreStandIn.install()
        HyprPrefs.reset()
    }

    @Test
    fun tooLongValueKeepsTheStoredOne() {
        dbEnc.setEncData(context, "data", "stored")

        // 200 bytes are over the 190 that RSA OAEP with a 2048-bit key can seal.
        assertThrows(HyprException::class.java) { dbEnc.setEncData(context, "data", "a".repeat(200)) }
        // The throwing write must leave the earlier entry readable and unchanged.
        assertEquals("stored", dbEnc.getEncData(context, "data"))
    }
}
