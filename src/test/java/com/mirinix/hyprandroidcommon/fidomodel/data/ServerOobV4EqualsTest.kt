/*
 * Checks equals and hashCode of the V4 OOB device type and the V4 authorize-complete type. Objects
 * built from equal arguments must be equal and hash alike, and changing any one V4-specific
 * argument must make them unequal. Local builder functions fix every other argument, so each
 * comparison varies a single field.
 */
package com.mirinix.hyprandroidcommon.fidomodel.data

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Test

class ServerOobV4EqualsTest {

    @Test
    fun devicesDifferingInRpAppIdOrVersionDiffer() {
        // Only rpAppId and version vary, and the other six constructor arguments stay the same.
        fun device(rpAppId: String, version: String) =
            ServerOobDeviceV4("m", "n", "android", "14", "push", "key", rpAppId, version)
        assertEquals(device("rp", "1"), device("rp", "1"))
        assertEquals(device("rp", "1").hashCode(), device("rp", "1").hashCode())
        assertNotEquals(device("rp", "1"), device("other", "1"))
        assertNotEquals(device("rp", "1"), device("rp", "2"))
        // Different hashes are required here too, although equals alone would allow two unequal
        // objects to collide.
        assertNotEquals(device("rp", "1").hashCode(), device("other", "1").hashCode())
    }

    @Test
    fun authorizeCompletesDifferingInV4FieldsDiffer() {
        val sso = listOf(ServerOobVersionedDeviceWsAuthorizeCompleteReqDesktopSso("rp", "user", "hmac"))
        // Varies the last four arguments, key, unlock method, machine and desktop SSO list, and
        // keeps the first eight fixed.
        fun complete(key: String, unlock: String, machine: String, ssos: List<ServerOobVersionedDeviceWsAuthorizeCompleteReqDesktopSso>) =
            ServerOobVersionedDeviceWsAuthorizeCompleteV4("s", "d", "h1", "h2", "c", "auth", "iv", 3, key, unlock, machine, ssos)
        val base = complete("key", "push", "windows", sso)
        assertEquals(base, complete("key", "push", "windows", sso))
        assertEquals(base.hashCode(), complete("key", "push", "windows", sso).hashCode())
        assertNotEquals(base, complete("other", "push", "windows", sso))
        assertNotEquals(base, complete("key", "qr", "windows", sso))
        assertNotEquals(base, complete("key", "push", "mac", sso))
        // An empty SSO list must not equal the list holding one entry.
        assertNotEquals(base, complete("key", "push", "windows", emptyList()))
        assertNotEquals(base.hashCode(), complete("other", "push", "windows", sso).hashCode())
    }
}
