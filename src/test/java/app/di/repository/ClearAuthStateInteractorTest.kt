/*
 * Verifies that ClearAuthStateInteractor runs every clearing interactor it is given and clears the
 * forgotten-PIN deregistration flag only when that flag was set. Five of its six interactors share
 * one recording RpSession proxy, and the sixth gets a StripeConfig proxy that writes to the same
 * list, so all repository calls land in one ordered list. The test compares the interactor's
 * result and that list for both flag values.
 */
package app.di.repository

import app.common3.DispatcherProvider
import app.data.RpSession
import app.data.StripeConfig
import app.usecase2.execute
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import java.lang.reflect.Proxy

class ClearAuthStateInteractorTest {

    private val dispatchers = object : DispatcherProvider {
        // Unconfined runs each interactor's work on the calling thread, so calls are recorded in
        // the order they are made.
        override fun dispatcher() = Dispatchers.Unconfined
    }

    // Records each repository call; hasIxroZa answers with the given flag.
    private inline fun <reified T> recorder(calls: MutableList<String>, forgottenPin: Boolean): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, method, args ->
            calls += method.name + (args?.firstOrNull()?.takeIf { it is Boolean }?.let { "($it)" } ?: "")
            // Every other method returns null, which is enough for Unit-returning calls. A Boolean
            // first argument is appended to the recorded name, so a call records as
            // setForgottenPinDeregistration(false).
            if (method.name == "hasIxroZa") forgottenPin else null
        } as T

    private fun clear(forgottenPin: Boolean): Pair<Boolean, List<String>> {
        val calls = mutableListOf<String>()
        val session = recorder<RpSession>(calls, forgottenPin)
        val interactor = ClearAuthStateInteractor(
            ClearCombinedBiometricEnabledInteractor(session, dispatchers),
            ClearTwoFactorEnabledInteractor(session, dispatchers),
            ClearFailedPinAttemptsInteractor(session, dispatchers),
            ClearStoredCryptographicElementsInteractor(recorder<StripeConfig>(calls, forgottenPin), dispatchers),
            HasIxroZaInteractor(session, dispatchers),
            ClearForgottenPinDeregistrationInteractor(session, dispatchers),
            dispatchers
        )
        // Pairs the interactor's Boolean result with the list of recorded calls.
        return runBlocking { interactor.execute() } to calls
    }

    @Test
    fun forgottenPinFlagIsClearedOnlyWhenSet() {
        val always = listOf("clearCombinedBiometricEnabled", "clearTwoFactorEnabled", "clearFailedPinAttempts",
            "clear", "hasIxroZa")
        // With the flag set, hasIxroZa answers true, the interactor then calls
        // setForgottenPinDeregistration(false) and returns true. The plain clear entry is
        // StripeConfig's call.
        assertEquals(true to always + "setForgottenPinDeregistration(false)", clear(forgottenPin = true))
        // With the flag unset, nothing follows hasIxroZa and the result is false.
        assertEquals(false to always, clear(forgottenPin = false))
    }
}
