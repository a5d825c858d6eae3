/*
 * Checks that BasicTlvUtils.makeSHA256 returns the SHA-256 digest of its input bytes as a
 * lowercase hex string.
 */
package com.mirinix.hyprandroidcommon.authenticator

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class BasicTlvUtilsTest {
    @Test
    fun makeSha256GivesTheDigestAsHex() {
        // The expected text is 64 hex characters, two for each byte of the 32-byte digest.
        assertEquals(
            "ba7816bf8f01cfea414140de5dae2223b00361a396177a9cb410ff61f20015ad",
            BasicTlvUtils.makeSHA256("abc".toByteArray()),
        )
    }
}
